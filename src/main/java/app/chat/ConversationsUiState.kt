/*
 * Holds the conversations screen state as one immutable value that is replaced through copy, with
 * peers keyed by user id.
 */
package app.chat

import com.evmeto.live.data.remote.dto.ConversationDto
import com.evmeto.live.data.remote.dto.SimpleUserDto

data class ConversationsUiState(
    val items: List<ConversationDto>,
    val peers: Map<Int, SimpleUserDto>,
    val myUserId: Int?,
    val loading: Boolean,
    val refreshing: Boolean,
    val error: String?,
)
