/*
 * Handles a seat tap: a seat held by another user sends a PeekUser for them to applyRtcEvent, and
 * the seat becomes selected when the viewer may act on it.
 */
package app.cylara

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.live.ui.PeekUser
import com.evmeto.live.data.remote.dto.SeatDto

/**
 * Seat tap handler.
 */
class SeatTapHandler(
    private val viewModel: CylaRaViewModel,
    private val seatState: State<CylaRaUiState>,
    private val selectedSeat: MutableState<SeatDto?>
) : (SeatDto) -> Unit {

    override fun invoke(dto: SeatDto) {
        val seatUserId = dto.userId
        val isMe = seatUserId != null && seatUserId == seatState.value.myUserId
        if (seatUserId != null && !isMe) {
            // Blank or missing names fall back to the seat label, e.g. seat 3 becomes "Seat 3".
            val displayName = dto.user?.name?.takeIf { !it.isBlank() } 
                ?: ("Seat " + dto.seatNumber)
            viewModel.applyRtcEvent(
                PeekUser(
                    id = seatUserId,
                    name = displayName,
                    avatar = dto.user?.avatar,
                    vipFrame = dto.user?.vipFrame,
                    isHost = dto.seatNumber == 1
                )
            )
        }
        // Selection needs host or speaking rights, one's own seat, or an empty seat.
        if (seatState.value.isHost() || seatState.value.canSpeak() || isMe ||
            !dto.isOccupied()
        ) {
            selectedSeat.value = dto
        }
    }
}
