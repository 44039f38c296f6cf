package app.remote.api

/**
 * Fetches one page of conversations from the live API by page number.
 */
internal suspend fun fetchPagedCoroutine(repository: LiveApiHolder, page: Int) =
        repository.api.getConversations(page)
