package app.live.controls

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The room's open action menu. */
enum class ActionMenu { More }

/**
 * The stage button: a viewer asks to join the stage with [label] (shown as pending once asked); the host sees
 * the guest requests waiting. A seated guest sees nothing here.
 */
@Composable
fun StageButton(
    isPublisher: Boolean,
    isOnSeat: Boolean,
    isPending: Boolean,
    requestCount: Int,
    onJoin: () -> Unit,
    onRequests: () -> Unit,
    modifier: Modifier = Modifier,
    label: String,
) {
    when {
        isPublisher -> if (requestCount > 0) {
            OutlinedButton(onClick = onRequests, modifier = modifier) { Text("Requests ($requestCount)") }
        }
        isOnSeat -> Unit
        isPending -> OutlinedButton(onClick = {}, enabled = false, modifier = modifier) { Text("Requested") }
        else -> Button(onClick = onJoin, modifier = modifier.padding(0.dp)) { Text(label) }
    }
}
