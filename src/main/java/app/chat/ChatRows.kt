/*
 * Draws the centred day label that sits between two days' messages, as a small rounded chip on a
 * full-width row.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The day label ("Today", "Yesterday", "3 Mar") centred between the messages of two days. */
@Composable
fun renderDateDivider(text: String) {
    // The full-width box with centred content is what puts the chip in the middle. The vertical
    // padding separates it from the bubbles around it.
    Box(Modifier.fillMaxWidth().padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
        // The background is applied before the padding, so the rounded colour includes the 10 × 3
        // dp inset around the text.
        Text(
            text,
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(10.dp))
                .padding(horizontal = 10.dp, vertical = 3.dp),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
