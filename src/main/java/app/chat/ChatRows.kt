package app.chat

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import app.ui.components.UserAvatar
import com.evmeto.live.data.remote.dto.MessageDto

/** The day label ("Today", "Yesterday", "3 Mar") centred between the messages of two days. */
@Composable
fun renderDateDivider(text: String) {
    Box(Modifier.fillMaxWidth().padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
        Text(
            text,
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(10.dp))
                .padding(horizontal = 10.dp, vertical = 3.dp),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/**
 * One chat bubble: [mine] ones on the right, the peer's on the left with the peer's [avatar] beside
 * the last bubble of a run. The corners facing the sender's side are rounded less inside a run
 * ([startOfRun], [endOfRun]), and runs are spaced apart. A long press on an own, not yet deleted
 * message runs [onLongPress] (the delete prompt).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun renderMessageItem(
    message: MessageDto,
    mine: Boolean,
    avatar: String?,
    startOfRun: Boolean,
    endOfRun: Boolean,
    onLongPress: () -> Unit,
) {
    val big = 16.dp
    val small = 4.dp
    val shape = if (mine) {
        RoundedCornerShape(big, if (startOfRun) big else small, if (endOfRun) big else small, big)
    } else {
        RoundedCornerShape(if (startOfRun) big else small, big, big, if (endOfRun) big else small)
    }
    Row(
        Modifier.fillMaxWidth().padding(top = if (startOfRun) 8.dp else 2.dp),
        horizontalArrangement = if (mine) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        if (!mine) {
            // The avatar stands beside the last bubble only; the others keep its space free.
            if (endOfRun) UserAvatar(avatar, 28.dp, showBorder = false) else Spacer(Modifier.size(28.dp))
            Spacer(Modifier.width(6.dp))
        }
        val canDelete = mine && !message.deleted
        Text(
            if (message.deleted) "Message deleted" else message.body.orEmpty(),
            modifier = Modifier
                .widthIn(max = 260.dp)
                .background(
                    if (mine) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant,
                    shape,
                )
                .combinedClickable(enabled = canDelete, onLongClick = onLongPress, onClick = {})
                .padding(horizontal = 12.dp, vertical = 8.dp),
            color = if (mine) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
            fontStyle = if (message.deleted) FontStyle.Italic else null,
        )
    }
}
