/*
 * Sends a chat message optimistically: the trimmed text is appended to the chat at once as a line
 * from "You", then loadRoomMessages is launched with the text and its local id.
 */
package app.evrito

import androidx.compose.runtime.MutableState
import app.live.room.RoomChatLine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ChatSendAction(
    private val viewModel: EvriToViewModel,
    private val input: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        val body = input.value.trim()
        if (body.isNotBlank()) {
            val roomId = viewModel.uiState.value.chatRoomId
            if (roomId != null) {
                // pollCount is pre-incremented and negated, e.g. 4 becomes 5 and the id is -5.
                val localId = -(++viewModel.pollCount).toLong()
                val optimistic = RoomChatLine(
                    messageId = localId,
                    username = "You",
                    text = body,
                )
                viewModel.uiStateFlow.update { it.copy(chat = it.chat + optimistic) }
                viewModel.viewModelScope.launch { loadRoomMessages(viewModel, roomId, body, localId) }
            }
        }
        // Runs even when nothing was sent.
        input.value = ""
    }
}
