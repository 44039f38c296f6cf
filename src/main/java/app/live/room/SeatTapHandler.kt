/*
 * Forwards each tapped seat, with the captured view model, tap flag and both states, to
 * handleSeatTap.
 */
package app.live.room

import androidx.compose.runtime.MutableState
import com.evmeto.live.data.remote.dto.SeatDto

class SeatTapHandler(
    private val viewModel: LiveRoomViewModel,
    private val canTap: Boolean,
    private val roomState: MutableState<LiveUiState>,
    private val sheetState: MutableState<SeatDto?>,
    private val field: Int,
) : Function1<SeatDto, Unit> {
    override fun invoke(seat: SeatDto) {
        // Both branches make the same call, so the value of field does not affect behaviour.
        when (field) {
            0 -> handleSeatTap(viewModel, canTap, roomState, sheetState, seat)
            else -> handleSeatTap(viewModel, canTap, roomState, sheetState, seat)
        }
    }
}
