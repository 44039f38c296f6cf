package app.remote.api

import com.evmeto.live.data.remote.dto.SeatRequest

/** Calls unlockSeat with a [SeatRequest] carrying [seatNumber]. */
internal suspend fun GuestTimerRepository.seatRequestCoroutine(
    seatId: Int,
    seatNumber: Int
) = api.unlockSeat(seatId, SeatRequest(seatNumber = seatNumber))
