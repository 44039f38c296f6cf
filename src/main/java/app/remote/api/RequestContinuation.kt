package app.remote.api

import com.evmeto.live.data.remote.ApiResponse
import com.evmeto.live.data.remote.dto.AgencyMembershipDto

/**
 * No parameters; callers must check success on the returned envelope.
 */
suspend fun ApiHolder.getHostInvites(): ApiResponse<List<AgencyMembershipDto>> = api.getHostInvites()
