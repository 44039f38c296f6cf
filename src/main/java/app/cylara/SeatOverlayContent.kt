/*
 * Builds the column of actions shown over one seat in a room, choosing buttons from the seat DTO
 * and the viewer's flags. Each block is its own independent if, so several can appear together; a
 * host viewing another user's occupied seat gets both the occupant block and the host blocks.
 * Every click goes to a callback supplied by the caller, except the two seat-state actions. Those
 * are built from seatStateSource and kept across recompositions.
 */
package app.cylara

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import app.roomui.StateToggleLabel
import com.evmeto.live.data.remote.dto.SeatDto

/**
 * seatStateSource is typed only as Function1<*, *>; here it serves just as the input and remember
 * key for the two SeatStateAction objects.
 */
class SeatOverlayContent(
    private val seat: SeatDto,
    private val isSelf: Boolean,
    private val onOccupantMenuAction: () -> Unit,
    private val isHost: Boolean,
    private val onHostOccupantAction: () -> Unit,
    private val onHostOccupantSecondAction: () -> Unit,
    private val onHostSeatAction: () -> Unit,
    private val seatStateSource: Function1<*, *>,
    private val canAskToSpeak: Boolean,
    private val onAskToSpeak: () -> Unit,
    private val onFreeSeatAction: () -> Unit,
    private val onSpeakerSeatAction: () -> Unit,
    private val isSpeakerSeat: Boolean,
    private val isMuted: Boolean,
    private val onOccupantAction: () -> Unit,
    private val isLockedSeat: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column {
            // Seat occupied by another user
            if (seat.isOccupied && !isSelf && seat.userId != null) {
                // This block needs all three conditions: the seat is occupied, it is not the
                // viewer's own, and it has a non-null userId.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Enabled only when the seat is a speaker seat and not muted; the label takes
                    // isLockedSeat, which the enabled check ignores.
                    TextButton(
                        onClick = onSpeakerSeatAction,
                        enabled = isSpeakerSeat && !isMuted,
                        content = StateToggleLabel(1, isLockedSeat),
                    )
                    TextButton(
                        onClick = onOccupantAction,
                        content = SeatOverlayLabels.occupantActionLabel,
                    )
                }
                // This button sits outside the Row, so it stacks below the two side-by-side
                // buttons.
                TextButton(
                    onClick = onOccupantMenuAction,
                    content = SeatOverlayLabels.occupantMenuLabel,
                )
            }
            // Host controls for an occupied seat
            if (isHost && seat.isOccupied) {
                // There is no isSelf check here, so a host also gets these two buttons on their
                // own occupied seat.
                TextButton(
                    onClick = onHostOccupantAction,
                    content = SeatActionLabel(seat, 0),
                )
                TextButton(
                    onClick = onHostOccupantSecondAction,
                    content = SeatOverlayLabels.hostOccupantSecondLabel,
                )
            }
            // These host controls show whether the seat is occupied or free.
            if (isHost) {
                // Not offered on seat 1
                if (seat.seatNumber != 1) {
                    // SeatActionLabel takes the seat and index 1, while the host-occupant button
                    // uses index 0.
                    TextButton(
                        onClick = onHostSeatAction,
                        content = SeatActionLabel(seat, 1),
                    )
                }
                // remember is keyed on seatStateSource, so the action is rebuilt only when a
                // different source instance arrives; index 0 separates it from the secondary
                // action.
                val primaryStateAction = remember(seatStateSource) { SeatStateAction(0, seatStateSource) }
                TextButton(
                    onClick = primaryStateAction,
                    content = SeatOverlayLabels.primaryStateLabel,
                )
                // This is the same pattern as the primary action with index 1, so both actions
                // share one source but stay separate objects.
                val secondaryStateAction = remember(seatStateSource) { SeatStateAction(1, seatStateSource) }
                TextButton(
                    onClick = secondaryStateAction,
                    content = SeatOverlayLabels.secondaryStateLabel,
                )
            }
            // Ask to speak: not for hosts, own seat, seat 1 or locked seats
            if (canAskToSpeak && !isHost && !isSelf && seat.seatNumber != 1 && !seat.isLocked) {
                // The lock check reads seat.isLocked, not the isLockedSeat parameter used for the
                // speaker toggle.
                TextButton(
                    onClick = onAskToSpeak,
                    content = SeatActionLabel(seat, 2),
                )
            }
            // It needs canAskToSpeak to be false, while the block above needs it true, so the two
            // buttons never appear together.
            if (!canAskToSpeak && !isHost && seat.isFree) {
                TextButton(
                    onClick = onFreeSeatAction,
                    content = SeatOverlayLabels.freeSeatLabel,
                )
            }
        }
    }
}
