/*
 * Fills a lazy list slot with a full-width loading indicator that is 56 dp tall and has 14 dp
 * rounded corners.
 */
package app.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.live.ui.LoadingIndicator

@Composable fun LazyItemScope.SearchSpacerItem() {
    LoadingIndicator(Modifier.fillMaxWidth().height(56.dp), RoundedCornerShape(14.dp))
}
