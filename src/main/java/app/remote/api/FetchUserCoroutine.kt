package app.remote.api

/**
 * Accepts an agency invite through the user API, passing the given user id.
 */
internal suspend fun fetchUserCoroutine(repository: UserRepository, userId: Int) =
        repository.api.acceptAgencyInvite(userId)
