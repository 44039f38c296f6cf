/*
 * Builds the input bar of the new ticket screen from plain values and callbacks, so the bar keeps
 * no state of its own. An optional row shows the picked attachment's name with a remove button.
 * Below it, an add button, the message field and a send button share one row. Both the keyboard's
 * send action and the send button call onRetry, and busy swaps the send icon for a spinner.
 */
package app.support

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.Accent

/** Input bar of the new ticket screen: the picked attachment (if any), the message field and the send button. */
internal fun ticketAttachmentContent(
    attachment: Uri?,
    onRemove: () -> Unit,
    onOpen: () -> Unit,
    onRetry: () -> Unit,
    label: String,
    onValueChange: (String) -> Unit,
    busy: Boolean
): @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .imePadding()
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        // The attachment row is composed only when a Uri is set; with none, the bar holds just the
        // input row.
        if (attachment != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Default.AttachFile,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
                Spacer(Modifier.width(4.dp))
                // The name is the Uri's last path segment, or empty text when it has none. Weight
                // 1f gives it the width left by the icon and the close button, and a long name is
                // cut to one line with an ellipsis.
                Text(
                    text = attachment.lastPathSegment ?: "",
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall
                )
                IconButton(onClick = onRemove) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            // The add button only reports the tap through onOpen.
            IconButton(onClick = onOpen) {
                Icon(Icons.Default.Add, contentDescription = null)
            }
            // The field grows to at most five lines. Its keyboard send action calls onRetry
            // whatever busy or the text is.
            TextField(
                value = label,
                onValueChange = onValueChange,
                modifier = Modifier.weight(1f),
                placeholder = { Text("Message") },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                keyboardActions = KeyboardActions(onSend = { onRetry() }),
                maxLines = 5
            )
            Spacer(Modifier.width(6.dp))

            // The button is enabled only when nothing is in flight and the text has a non-blank
            // character. For example, a label of three spaces leaves it disabled.
            val busyEnabled: Boolean = !busy && label.isNotBlank()
            FilledIconButton(
                onClick = onRetry,
                enabled = busyEnabled,
                colors = IconButtonDefaults.filledIconButtonColors(containerColor = Accent)
            ) {
                // While busy, an 18dp spinner takes the place of the send icon, and the button is
                // disabled as well.
                if (busy) {
                    CircularProgressIndicator(modifier = Modifier.size(18.dp))
                } else {
                    Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null)
                }
            }
        }
    }
}
