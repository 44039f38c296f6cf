package app.remote.api

/**
 * Requests the dashboard from the host API and returns that call's result.
 */
internal suspend fun fetchHostStatusCoroutine(repository: HostRepository) =
        repository.api.getDashboard()
