/*
 * Renders the body of a bottom sheet of pending requests from the participants list, and kind
 * chooses the heading, empty-state text, button labels and styling. Both branches draw one row per
 * RaisedHand, each with an avatar, a name and two buttons whose clicks hand that same RaisedHand
 * to onApprove or onReject. The sheet keeps no state of its own, so a request leaves the screen
 * only when the caller recomposes with a list that no longer holds it.
 */
package app.cylara

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.components.UserAvatar
import app.live.room.RaisedHand
import app.theme.ThemeColors

// Bottom sheet content listing pending requests; kind 0 shows speak requests, any other kind guest requests.
class SheetRequestsContent(
    private val participants: List<RaisedHand>,
    private val onApprove: (RaisedHand) -> Unit,
    private val onReject: (RaisedHand) -> Unit,
    private val kind: Int,
) {

    /**
     * The ColumnScope argument is not used for layout; each branch builds its own Column inside
     * whatever scope the caller provides.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Only kind 0 selects the speak-request layout; every other value, negative ones included,
        // falls through to the guest-request layout.
        when (kind) {
            0 -> {
                // Unlike the guest branch, this Column fills the full width, with 20 dp of padding
                // on each side and 28 dp at the bottom.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 28.dp)
                ) {
                    Text(
                        text = "Requests to speak",
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    // The else keeps the placeholder and the rows mutually exclusive.
                    if (participants.isEmpty()) {
                        Text(
                            text = "Nobody is waiting right now.",
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    } else {
                        // Rows follow list order and nothing removes duplicates, so a RaisedHand
                        // listed twice produces two rows that pass equal objects to the callbacks.
                        participants.forEach { raisedHand ->
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                UserAvatar(raisedHand.avatar, 40.dp)
                                Spacer(modifier = Modifier.width(12.dp))
                                // weight(1f) gives the name all the width left over after the
                                // avatar, spacer and buttons, which pushes both buttons to the end
                                // of the row; a long name is squeezed instead of the buttons.
                                Text(
                                    text = raisedHand.username,
                                    modifier = Modifier.weight(1f),
                                )
                                // This button is labelled Invite but calls the same onApprove that
                                // the guest branch labels Approve.
                                TextButton(
                                    onClick = { onApprove(raisedHand) },
                                ) { Text("Invite") }
                                TextButton(
                                    onClick = { onReject(raisedHand) },
                                ) { Text("Reject") }
                            }
                        }
                    }
                }
            }
            else -> {
                // This Column has no fillMaxWidth, so its width comes from the constraints of the
                // enclosing sheet.
                Column(
                    modifier = Modifier.padding(horizontal = 20.dp).padding(bottom = 24.dp)
                ) {
                    Text(
                        text = "Guest requests",
                        style = MaterialTheme.typography.titleLarge,
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // There is no else here, but the forEach below draws nothing for an empty
                    // list, so the visible result matches the speak branch.
                    if (participants.isEmpty()) {
                        Text(
                            text = "No one is waiting to join right now.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                    participants.forEach { raisedHand ->
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            UserAvatar(raisedHand.avatar, 40.dp)
                            Spacer(modifier = Modifier.width(12.dp))
                            // Names use titleSmall here, while the speak branch leaves them in the
                            // default text style.
                            Text(
                                text = raisedHand.username,
                                style = MaterialTheme.typography.titleSmall,
                                modifier = Modifier.weight(1f),
                            )
                            TextButton(
                                onClick = { onApprove(raisedHand) },
                            ) { Text("Approve") }
                            // Here Reject is a filled Button in the accent colour while Approve
                            // stays a text button; in the speak branch both actions are text
                            // buttons.
                            Button(
                                onClick = { onReject(raisedHand) },
                                colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.accent),
                            ) { Text("Reject") }
                        }
                    }
                }
            }
        }
    }
}
