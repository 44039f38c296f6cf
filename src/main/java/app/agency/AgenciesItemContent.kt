/*
 * Renders one of four small agency-screen items, chosen by the kind passed at construction and
 * driven by the single MutableState it is given. Kinds 0 and 1 wrap that state in a remembered
 * ActionLambda and pass it on as a callback. Kind 2 draws a notification row whose Switch reads
 * and toggles the state. Any other kind shows an empty-search message built from the state's text.
 * The state's type must match the kind: a Boolean for kind 2 and a String or null for the
 * fallback, because both branches cast it.
 */
package app.agency

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.ToggleStateLambda
import app.components.GradientIconRow
import app.live.ui.ActionLambda
import app.live.ui.LoadingIndicator
import app.theme.AccentColor

class AgenciesItemContent(
    private val stateValue: MutableState<*>,
    private val kind: Int
) {
    // kind selects the item: 0 and 1 list actions, 2 the push notification row, otherwise the empty chat search text
    @Composable
    operator fun invoke() {
        // The branch depends on kind alone, so one instance always draws the same item; invoke
        // must run inside composition because every branch calls remember or a composable.
        when (kind) {
            0 -> {
                // remember keeps one ActionLambda per call site across recompositions, so the
                // callee gets the same callback object each time; kinds 0 and 1 differ in the
                // second argument (8 versus 9) and in where the callback goes.
                val toggle = remember { ActionLambda(stateValue, 8) }
                android.support.v4.media.session.b_2.q(toggle)
            }
            1 -> {
                val toggle = remember { ActionLambda(stateValue, 9) }
                // The header shows a fixed title and action text, and a click runs the remembered
                // callback that holds stateValue.
                LoadingIndicator.SectionHeader(
                    text = "Invite",
                    title = "Partner agencies",
                    onClick = toggle,
                )
            }
            2 -> {
                // Two fixed colors handed to GradientIconRow as the gradient for the leading icon.
                val heartHeader = listOf(
                    Color(0xFFFF6A1F),
                    Color(0xFFFFC21A)
                )
                // The row fills the width, with 14 dp side padding and 12 dp vertical padding; its
                // children run left to right: icon, 14 dp gap, text column, switch.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 14.dp, vertical = 12.dp),
                    verticalAlignment = M0.b_2.a0,
                    content = {
                        GradientIconRow(icon = u0.e_2.e(), colors = heartHeader)
                        Spacer(modifier = Modifier.width(14.dp))
                        Column(modifier = Modifier.weight(1f)) {
                            // The enclosing Column has weight 1f, so it takes whatever width the
                            // icon, spacer and switch leave, which keeps the switch at the right
                            // edge.
                            Text(
                                text = "Push notifications",
                                fontWeight = z1.k.e,
                                style = MaterialTheme.typography.bodyLarge,
                            )
                            // The subtitle uses the theme's onSurfaceVariant color and the smaller
                            // labelSmall style, so it reads as secondary to the title above it.
                            Text(
                                text = "Follows, gifts, PK invites and messages",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                        val checked = stateValue.value as Boolean
                        val toggle = remember { ToggleStateLambda(stateValue, 9) }
                        Switch(
                            checked = checked,
                            onCheckedChange = toggle,
                            colors = w0.R0_2.k(T0.w_2.d, AccentColor),
                        )
                    }
                )
            }
            else -> {
                // For a query of "bob" the template gives No chats match "bob"; a null value is
                // printed as null. The text is centered across the full width with 24 dp of
                // vertical padding.
                Text(
                    text = "No chats match \"${stateValue.value as String?}\"",
                    modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}
