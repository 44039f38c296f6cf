/*
 * Lists a live room's chat lines in a LazyColumn that jumps to the newest line whenever the count
 * changes. Each line is a translucent rounded row. A user line shows an avatar and name, with
 * official senders in gold. A system line shows only its text, in gold. Tapping a line hands it to
 * onUserClick, but only when it has a userId and is not a system line.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.live.room.RoomChatLine
import app.theme.Gold
import app.ui.components.UserAvatar

/**
 * A room's chat: its lines oldest first, kept scrolled to the newest. A line shows its sender (official lines in
 * gold, system lines as a notice without one); a tap on a sender's line runs [onUserClick] with it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ChatPane(messages: List<RoomChatLine>, onUserClick: (RoomChatLine) -> Unit, modifier: Modifier = Modifier) {
    val listState = rememberLazyListState()
    // This is keyed on the size, so it scrolls only when lines are added or removed. A line whose
    // text changes in place does not move the list.
    LaunchedEffect(messages.size) {
        if (messages.isNotEmpty()) listState.animateScrollToItem(messages.size - 1)
    }
    LazyColumn(modifier, state = listState, verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // The item key comes from KeyedItemFunction(6) through an unchecked cast. Its keys must be
        // unique across the lines, or the lazy list will reject them.
        items(messages, key = KeyedItemFunction(6) as (RoomChatLine) -> Any) { line ->
            Row(
                Modifier
                    .clip(RoundedCornerShape(14.dp))
                    .background(Color.Black.copy(alpha = 0.28f))
                    .clickable(enabled = line.userId != null && !line.system) { onUserClick(line) }
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // System lines skip the avatar and name and show only their text.
                if (!line.system) {
                    UserAvatar(line.avatar, 22.dp, showBorder = false)
                    Spacer(Modifier.width(6.dp))
                    Text(
                        line.username,
                        color = if (line.official) Gold else Color.White.copy(alpha = 0.7f),
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    Spacer(Modifier.width(6.dp))
                }
                // The text is gold for system notices and white otherwise. Sender colour is
                // handled separately on the name above.
                Text(
                    line.text,
                    color = if (line.system) Gold else Color.White,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
