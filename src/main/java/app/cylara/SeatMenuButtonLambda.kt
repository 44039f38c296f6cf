/*
 * Picks the label for a seat menu button from the button kind and the seat's current flags.
 */
package app.cylara

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.evmeto.live.data.remote.dto.SeatDto

/**
 * Kind 0 gives the mute label and 1 the lock label. Any other value gives the move label, or the
 * swap label when the seat is occupied.
 */
internal fun SeatMenuButtonLambda(
    kind: Int,
    seat: SeatDto,
): @Composable RowScope.() -> Unit = {
    when (kind) {
        0 -> Text(if (seat.isMuted) "Unmute" else "Mute")
        1 -> Text(if (seat.isLocked) "Unlock seat" else "Lock seat")
        else -> Text(if (seat.isOccupied) "Swap into this seat" else "Move here")
    }
}
