package app.remote.api

/**
 * Calls the live API's delete-message endpoint, passing the page value as its argument.
 */
internal suspend fun fetchListCoroutine(repository: LiveApiHolder, page: Int) =
        repository.api.deleteMessage(page)
