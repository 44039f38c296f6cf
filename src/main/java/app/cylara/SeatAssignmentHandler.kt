package app.cylara

import app.live.ui.PeekUser
import com.evmeto.live.data.remote.dto.ParticipantDto
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class SeatAssignmentHandler(private val viewModel: CylaRaViewModel) {
    /**
     * Picks the first free seat above seat 1; if none is marked free, the first seat
     * number from 2 up to the room's maximum (9 without a room) that nobody occupies,
     * falling back to 2.
     */
    operator fun invoke(userId: Int) {
        val seats = viewModel.state.value.seats
        // Seat 1 is never chosen here, even when it is marked free.
        val freeSeat = seats.firstOrNull { it.seatNumber > 1 && it.isFree }
        val seatNumber = if (freeSeat == null) {
            val maxSeats = viewModel.state.value.room?.maxSeats ?: 9
            // For example, with maxSeats 9 and seats 1–3 occupied, seat 4 is picked. If all are
            // occupied, it falls back to 2.
            val taken = seats.filter { !it.isFree }.map { it.seatNumber }.toSet()
            (2..maxSeats).firstOrNull { it !in taken } ?: 2
        } else {
            freeSeat.seatNumber
        }
        // Launched in the view model scope, so this returns before the invite completes.
        viewModel.viewModelScope.launch { viewModel.inviteToSeat(userId, seatNumber) }
    }

    /**
     * Opens the peek card for a participant instead of inviting them.
     */
    operator fun invoke(u: ParticipantDto) {
        val peek = PeekUser(
            id = u.userId, name = u.name,
            avatar = u.avatarUrl, vipFrame = u.frameUrl,
        )
        viewModel.updatePeek(peek)
    }
}
