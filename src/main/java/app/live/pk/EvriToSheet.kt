/*
 * Bottom sheet where a host types an opponent host's numeric id. Invite passes a valid id to
 * onStart, and dismissing the sheet calls onDismiss.
 */
package app.live.pk

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Starts a PK battle: the host names the opponent host by id. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EvriToSheet(onDismiss: () -> Unit, onStart: (Int) -> Unit) {
    var opponent by remember { mutableStateOf("") }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.padding(16.dp)) {
            Text("PK battle")
            // Non-digits are stripped as the user types, so the field holds only digits, though it
            // can still be empty or too large for an Int.
            OutlinedTextField(value = opponent, onValueChange = { opponent = it.filter(Char::isDigit) }, label = { Text("Opponent host ID") })
            // toIntOrNull gives null for an empty field or a number past Int's range, such as
            // 9999999999, which keeps Invite disabled.
            Button(onClick = { opponent.toIntOrNull()?.let(onStart) }, enabled = opponent.toIntOrNull() != null) { Text("Invite") }
        }
    }
}
