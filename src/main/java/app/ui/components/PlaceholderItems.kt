/*
 * Adds loading skeletons to a lazy list. It is called inside a LazyColumn or LazyRow builder in
 * place of the real items while data loads.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** Grey row-sized blocks standing in for a list's items while it loads. */
fun LazyListScope.placeholderItems() {
    // Always emits six blocks, each 72 dp tall with rounded corners and filled with
    // surfaceVariant, whatever the size of the list that will replace them.
    items(6) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(72.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant),
        )
    }
}
