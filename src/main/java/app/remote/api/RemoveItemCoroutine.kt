package app.remote.api

/**
 * Asks the follow API to unfollow the user with the given id.
 */
internal suspend fun removeItemCoroutine(repository: FollowRepository, itemId: Int) =
        repository.api.unfollowUser(itemId)
