/*
 * A bottom sheet that asks the user to buy coins for sending gifts. It keeps no state of its own,
 * so the caller decides when it shows and removes it on onDismiss.
 */
package app.live.wallet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Top-up from inside room [roomId]: opens the coin store through [onTopUp]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopUpSheet(roomId: Int, onDismiss: () -> Unit, onTopUp: () -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.padding(16.dp)) {
            Text("Get more coins to send gifts in this room.")
            // Tapping only calls onTopUp, and the sheet stays on screen until the caller stops
            // showing it.
            Button(onClick = onTopUp) { Text("Top up") }
        }
    }
}
