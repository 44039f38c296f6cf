package app.remote.api

import com.evmeto.live.data.remote.ApiResponse
import com.evmeto.live.data.remote.dto.AgencyInviteDto

/**
 * No parameters; the raw ApiResponse is returned without checking success.
 */
suspend fun ApiHolder.getReceivedInvites(): ApiResponse<List<AgencyInviteDto>> = api.getReceivedInvites()
