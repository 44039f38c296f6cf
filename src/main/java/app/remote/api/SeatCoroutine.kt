package app.remote.api

import com.evmeto.live.data.remote.dto.SeatRequest

/** Locks a seat with a lockSeat(seatId, SeatRequest(seatNumber)) call. */
internal suspend fun RoomSyncRepository.seatCoroutine(
    seatId: Int,
    seatNumber: Int
) = api.lockSeat(seatId, SeatRequest(seatNumber = seatNumber))
