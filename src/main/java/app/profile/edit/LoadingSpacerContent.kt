/*
 * Shows a loading indicator with 14dp rounded corners where a lazy list item would go. Content is
 * an extension on LazyItemScope, so it can only be called inside an item block.
 */
package app.profile.edit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.live.ui.LoadingIndicator
import androidx.compose.foundation.shape.RoundedCornerShape

/** Full-width, 56dp-high placeholder item for a lazy list. */
private object LoadingSpacerContent {
    @Composable
    fun LazyItemScope.Content() {
        LoadingIndicator(
            modifier = Modifier.fillMaxWidth().height(56.dp),
            shape = RoundedCornerShape(14.dp),
        )
    }
}
