/*
 * Draws a full-width banner on the surface colour: a small heading line, a title line and a
 * progress bar filled to a percentage.
 */
package app.dispatch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A banner over a loaded page: its [heading], its [title] and how far it loaded ([progressVal] of 100). */
@Composable
fun LoadingBanner(heading: String, title: String, progressVal: Int) {
    Column(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface).padding(12.dp)) {
        Text(heading, style = MaterialTheme.typography.labelSmall)
        Text(title, style = MaterialTheme.typography.titleSmall)
        // Dividing by 100f turns the percentage into the 0..1 fraction the bar expects, so 40
        // fills 0.4 of its width. Values outside 0..100 are passed on without clamping.
        LinearProgressIndicator(progress = { progressVal / 100f }, modifier = Modifier.fillMaxWidth())
    }
}
