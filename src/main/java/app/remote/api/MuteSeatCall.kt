package app.remote.api

import com.evmeto.live.data.remote.dto.SeatMuteRequest

/**
 * seatIndex and muted go into SeatMuteRequest by position, in that order.
 */
suspend fun muteSeatCall(
    holder: GuestTimerRepository,
    liveId: Int,
    seatIndex: Int,
    muted: Boolean,
): Response<MessageResponse> = holder.api.muteSeat(liveId, SeatMuteRequest(seatIndex, muted))
