/*
 * Moves a seat to a new row and column through the room sync API when invoked.
 */
package app.remote.api

import com.evmeto.live.data.remote.dto.SeatMoveRequest

class SeatMoveSuspendLambda(private val service: RoomSyncRepository, private val seatId: Int, private val row: Int, private val column: Int) {
    /**
     * Row and column are packed into a SeatMoveRequest only at invoke time.
     */
    suspend operator fun invoke() = service.api.moveSeat(seatId, SeatMoveRequest(row, column))
}
