/*
 * Draws a lazy-list section header whose count is the size of the captured list. kind chooses
 * between a padded plain Text, a highlighted counted header and a rooms header.
 */
package app.agency

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.live.common.CountedSectionHeader
import app.live.ui2.SectionHeader

/** Lazy-list section headers showing the size of [items].
 *  [kind]: 0 = network header, 1 = pending header, other = rooms header. */
class NetworkSectionLambda(private val items: List<Any?>, private val kind: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (kind) {
            // The size is read when composed, so it reflects items at that moment; an empty list
            // shows (0) instead of hiding the header.
            0 -> Text(
                text = "Your network (${items.size})",
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                style = MaterialTheme.typography.labelLarge, fontWeight = FontWeight.Medium,
            )
            // Kind 1 always passes highlight = true, whatever the count is.
            1 -> CountedSectionHeader("Waiting on you", items.size, highlight = true)
            else -> SectionHeader("🎙️ Rooms on air", count = items.size)
        }
    }
}
