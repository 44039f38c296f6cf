/*
 * Renders one sub-agency application as a stateless card. Both buttons share the single enabled
 * flag, so the caller decides when neither Approve nor Reject can be pressed, and each button
 * hands its decision straight back through its callback.
 */
package app.subagency

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.evmeto.live.data.remote.dto.SubAgencyApplicationDto

/**
 * An agency's application to become a partner agency: its name and status, with "Approve"
 * ([onApprove]) and "Reject" ([onReject]) buttons, both disabled while [enabled] is false.
 */
@Composable
fun SubAgencyApplicationCard(
    application: SubAgencyApplicationDto,
    enabled: Boolean,
    onApprove: () -> Unit,
    onReject: () -> Unit,
) {
    // The padding sits outside the card's surface, so stacked cards are 6 + 6 = 12dp apart and
    // inset 16dp from the screen edges.
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
        Column(Modifier.padding(14.dp)) {
            Text(application.agencyName, fontWeight = FontWeight.SemiBold)
            // A null status adds no line at all, so the buttons move up instead of leaving a gap.
            application.status?.let {
                Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            Row(Modifier.padding(top = 10.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Approve is the filled button and Reject the outlined one. Neither asks for
                // confirmation; the callback runs on the first tap.
                Button(onClick = onApprove, enabled = enabled) { Text("Approve") }
                OutlinedButton(onClick = onReject, enabled = enabled) { Text("Reject") }
            }
        }
    }
}
