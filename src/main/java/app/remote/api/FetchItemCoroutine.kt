package app.remote.api

/**
 * Asks the follow API to unblock the user with the given id.
 */
internal suspend fun fetchItemCoroutine(repository: FollowRepository, itemId: Int) =
        repository.api.unblockUser(itemId)
