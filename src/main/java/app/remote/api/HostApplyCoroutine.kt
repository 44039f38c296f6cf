package app.remote.api

import com.evmeto.live.data.remote.dto.HostApplyRequest

/**
 * Submits the given host application request unchanged through the host API.
 */
internal suspend fun hostApplyCoroutine(repository: HostRepository, request: HostApplyRequest) =
        repository.api.applyAsHost(request)
