package app.remote.api

import com.evmeto.live.data.remote.dto.SeatMoveRequest

/**
 * fromIndex and toIndex go into SeatMoveRequest by position, so their order matters.
 */
suspend fun moveSeatCall(
    holder: GuestTimerRepository,
    liveId: Int,
    fromIndex: Int,
    toIndex: Int,
): Response<MessageResponse> = holder.api.moveSeat(liveId, SeatMoveRequest(fromIndex, toIndex))
