package app.remote.api

/**
 * Fetches the host agency from the user API, with no parameters.
 */
internal suspend fun loadCurrentUserCoroutine(repository: UserRepository) =
        repository.api.getHostAgency()
