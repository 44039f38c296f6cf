/*
 * Holds two composables for the bottom of a live room: the input bar and an emoji grid. The bar
 * keeps no state of its own. The text and the mic and camera states come in as parameters, and
 * every tap or edit goes out through a callback, so typed text appears only if the caller feeds
 * onTextChange's value back as text. The emoji grid works the same way, reporting the tapped emoji
 * through onPick.
 */
package app.live.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material.icons.filled.VideocamOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.live.room.EmptyItems

/**
 * The room's bottom bar: the chat field with its send button, the microphone and camera for someone on stage,
 * the gift button and the more menu.
 */
@Composable
fun ChatInputBar(
    canTalk: Boolean,
    isMicOn: Boolean,
    isCameraOn: Boolean,
    isJoinRequestPending: Boolean,
    requestCount: Int,
    text: String,
    onTextChange: (String) -> Unit,
    onSend: () -> Unit,
    onToggleMic: () -> Unit,
    onJoin: () -> Unit,
    onToggleCamera: () -> Unit,
    onTopUp: () -> Unit,
    onGift: () -> Unit,
    onMore: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The field takes all width the buttons leave. singleLine stops Enter from adding
        // newlines, and no keyboard action is set, so sending goes through the send button only.
        OutlinedTextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier.weight(1f),
            placeholder = { Text("Say something…", color = Color.White.copy(alpha = 0.6f)) },
            singleLine = true,
        )
        // Send is always shown and enabled, even for empty text; the caller's onSend decides what
        // to do then.
        IconButton(onClick = onSend) { Icon(Icons.AutoMirrored.Filled.Send, "Send", tint = Color.White) }
        // The mic and camera toggles appear only when canTalk. Each icon and description reflects
        // the current state and the action a tap takes, e.g. mic on shows the Mic icon described
        // as "Mute microphone".
        if (canTalk) {
            IconButton(onClick = onToggleMic) {
                Icon(if (isMicOn) Icons.Filled.Mic else Icons.Filled.MicOff, if (isMicOn) "Mute microphone" else "Unmute microphone", tint = Color.White)
            }
            IconButton(onClick = onToggleCamera) {
                Icon(if (isCameraOn) Icons.Filled.Videocam else Icons.Filled.VideocamOff, if (isCameraOn) "Turn camera off" else "Turn camera on", tint = Color.White)
            }
        }
        // The gift icon carries its own fixed tint, unlike the white icons around it.
        IconButton(onClick = onGift) { Icon(Icons.Filled.CardGiftcard, "Gifts", tint = Color(0xFFFFC21A)) }
        IconButton(onClick = onMore) { Icon(Icons.Filled.MoreHoriz, "More", tint = Color.White) }
    }
}

/** A grid of the room's emoji; a tap picks one. */
@Composable
fun EmojiPicker(onPick: (String) -> Unit) {
    // Six fixed columns; each emoji from EmptyItems gets 8 dp of padding inside its clickable
    // area, so the whole padded cell is the tap target.
    LazyVerticalGrid(columns = GridCells.Fixed(6), modifier = Modifier.padding(12.dp)) {
        items(EmptyItems) { emoji ->
            Text(emoji, Modifier.clickable { onPick(emoji) }.padding(8.dp), fontSize = 24.sp)
        }
    }
}
