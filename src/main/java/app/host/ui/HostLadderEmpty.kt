package app.host.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Placeholder row of a ladder without steps. */
@Composable
fun HostLadderEmpty() {
    Text("No tiers yet", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
}
