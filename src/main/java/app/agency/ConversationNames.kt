package app.agency

import androidx.compose.runtime.State
import app.chat.ConversationsUiState
import com.evmeto.live.data.remote.dto.ConversationDto
import com.evmeto.live.data.remote.dto.SimpleUserDto

/** The other participant, preferring the copy held in the loaded peers of [state] (a ConversationsUiState). */
fun conversationPeer(currentUserId: Int?, state: State<*>, conversation: ConversationDto): SimpleUserDto? {
    val peer = conversation.peer(currentUserId) ?: return null
    // A loaded user with the same id replaces the copy embedded in the conversation.
    return (state.value as ConversationsUiState).peers[peer.id] ?: peer
}

/** A conversation's own name if set (not blank), else the peer's name, else its title for the current user. */
fun conversationTitle(currentUserId: Int?, state: State<*>, conversation: ConversationDto): String {
    val name = conversation.name?.takeUnless { it.isBlank() }
    if (name != null) {
        return name
    }
    val peer = conversationPeer(currentUserId, state, conversation)
    return peer?.name?.takeUnless { it.isBlank() } ?: conversation.title(currentUserId)
}
