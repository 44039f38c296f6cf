/*
 * Draws a static section header with a hot-right-now title and no count.
 */
package app.live.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class PartyHotHeaderItem {

    @Composable
    fun LazyItemScope.Content() {
        SectionHeader(title = "🔥 Hot right now", count = null)
    }
}
