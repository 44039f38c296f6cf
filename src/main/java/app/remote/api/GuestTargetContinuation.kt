package app.remote.api

import com.evmeto.live.data.remote.ApiResponse
import com.evmeto.live.data.remote.dto.GuestRequestDto
import com.evmeto.live.data.remote.dto.GuestTargetRequest

/**
 * A null targetUserId is still wrapped and sent in GuestTargetRequest.
 */
suspend fun RoomSyncRepository.requestGuest(id: Int, targetUserId: Int?): ApiResponse<GuestRequestDto> =
    api.requestGuest(id, GuestTargetRequest(userId = targetUserId))
