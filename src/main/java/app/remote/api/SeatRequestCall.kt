package app.remote.api

import com.evmeto.live.data.remote.dto.SeatRequest

/**
 * The index is the only value sent, as SeatRequest's single constructor argument.
 */
suspend fun seatRequestCall(holder: GuestTimerRepository, liveId: Int, index: Int): Response<SeatResponse> =
    holder.api.lockSeat(liveId, SeatRequest(index))
