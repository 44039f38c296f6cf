package app.remote.api

/**
 * Requests the earnings of the host with the given id from the host API.
 */
internal suspend fun fetchHostCoroutine(repository: HostRepository, hostId: Int) =
        repository.api.getEarnings(hostId)
