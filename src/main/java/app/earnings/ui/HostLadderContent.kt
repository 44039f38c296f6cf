/*
 * Renders one of two composable bodies chosen by kind. Kind 0 casts item to HostLadderDto and
 * draws it as a HostLadderCard. Any other kind casts item to StoreItemDto and lays out a small
 * glyph, a 4dp gap and the bold formatted coin price. The highlighted flag is passed through to
 * the card, or turns the price text white.
 */
package app.earnings.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.host.ui.UiUtils.HostLadderCard
import com.evmeto.live.data.remote.dto.HostLadderDto
import com.evmeto.live.data.remote.dto.StoreItemDto
import app.format.formatCount

// kind 0: ladder list item, kind 1: coin price button content
class HostLadderContent(
    private val item: Any?,
    private val highlighted: Boolean,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(receiver: Any?) {
        // The receiver argument is ignored, and item must match the kind or the cast throws
        // ClassCastException.
        if (kind == 0) {
            HostLadderCard(
                item as HostLadderDto,
                highlighted,
            )
        } else {
            Text(
                text = "\uD83E\uDE99",
                style = MaterialTheme.typography.labelSmall
            )

            Spacer(modifier = Modifier.width(4.dp))

            Text(
                text = "${formatCount((item as StoreItemDto).coinPrice)}",
                color = if (highlighted) {
                    Color.White
                } else {
                    MaterialTheme.colorScheme.onSurface
                },
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium
            )
        }

    }
}
