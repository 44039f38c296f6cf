/*
 * Draws a full-width card with an info icon, an "Information" title and a Details button on one
 * row. A Continue button, aligned to the end, appears underneath only when enabled is true.
 */
package app.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AccentColor

/**
 * Information card with two actions: [onClick] (Continue) and [onShowDetails] (Details). With
 * [enabled] false the Continue action is hidden and only the details can be opened.
 */
@Composable
fun InfoCard(enabled: Boolean, onClick: () -> Unit, onShowDetails: () -> Unit) {
    // The horizontal padding insets the card from the screen edges, and the vertical padding
    // spaces it from cards above and below.
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), shape = RoundedCornerShape(16.dp)) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.Info, contentDescription = null, tint = AccentColor)
                // The weight lets the title take the spare width, which pushes Details to the
                // row's end.
                Text(
                    "Information",
                    modifier = Modifier.padding(start = 8.dp).weight(1f),
                    style = MaterialTheme.typography.titleSmall,
                )
                // Details does not depend on enabled and can always be opened.
                TextButton(onClick = onShowDetails) { Text("Details") }
            }
            // With enabled false, Continue is not drawn at all rather than shown disabled, so
            // onClick can never fire.
            if (enabled) {
                TextButton(onClick = onClick, modifier = Modifier.align(Alignment.End)) { Text("Continue") }
            }
        }
    }
}
