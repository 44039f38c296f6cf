/*
 * Draws one loading placeholder row for the PK events list: a full-width, 56dp-tall rounded
 * indicator with horizontal and vertical padding. The item index is ignored, so every placeholder
 * row looks the same.
 */
package app.evrito

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.live.ui.LoadingIndicator

internal val PkEventsItemContent: @Composable LazyItemScope.(Int) -> Unit = {
    LoadingIndicator(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 16.dp, vertical = 6.dp),
        shape = RoundedCornerShape(14.dp),
    )
}
