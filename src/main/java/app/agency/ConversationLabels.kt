package app.agency

import androidx.compose.runtime.State
import app.chat.ConversationsUiState
import com.evmeto.live.data.remote.dto.ConversationDto
import com.evmeto.live.data.remote.dto.SimpleUserDto

/**
 * The conversation's other member; the profile looked up into the peers map wins over the
 * member as the conversation carries it.
 */
fun peerOf(myUserId: Int?, state: State<ConversationsUiState>, conversation: ConversationDto): SimpleUserDto? {
    val peer = conversation.peer(myUserId) ?: return null
    return state.value.peers[peer.id] ?: peer
}

/** The peer's display name, or the conversation's title when the peer has none. */
fun nameOf(myUserId: Int?, state: State<ConversationsUiState>, conversation: ConversationDto): String =
    peerOf(myUserId, state, conversation)?.name?.takeIf { it.isNotBlank() } ?: conversation.title(myUserId)
