package app.remote.api

import com.evmeto.live.data.remote.dto.GuestTargetRequest

/**
 * A null targetUserId is still wrapped and sent in GuestTargetRequest.
 */
suspend fun RoomSyncRepository.requestGuest(id: Int, targetUserId: Int?): Response<ApiRes<Unused>> =
    api.requestGuest(id, GuestTargetRequest(targetUserId = targetUserId))
