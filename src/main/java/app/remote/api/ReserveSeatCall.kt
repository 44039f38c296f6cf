/*
 * Asks the room api to unlock one seat, sending the seat number in a SeatRequest body.
 */
package app.remote.api

import com.evmeto.live.data.remote.dto.SeatRequest

class ReserveSeatCall(
    private val roomRepository: RoomSyncRepository,
    private val roomId: Int,
    private val seatNumber: Int
) {
    suspend operator fun invoke() = roomRepository.api.unlockSeat(roomId, SeatRequest(seatNumber))
}
