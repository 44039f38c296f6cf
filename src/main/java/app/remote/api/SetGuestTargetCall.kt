package app.remote.api

import com.evmeto.live.data.remote.dto.GuestTargetRequest

/**
 * userId and seatIndex may both be null and go into GuestTargetRequest unchanged.
 */
suspend fun setGuestTargetCall(
    holder: RoomSyncRepository,
    liveId: Int,
    userId: Int?,
    seatIndex: Int?,
): Response<MessageResponse> = holder.api.acceptGuest(
    liveId,
    GuestTargetRequest(targetUserId = userId, targetSeat = seatIndex),
)
