/*
 * Holds one chat screen's messages, paging and status flags; updates replace it through copy.
 */
package app.chat

import com.evmeto.live.data.remote.dto.MessageDto

data class ChatUiState(
    val messages: List<MessageDto>,
    val myUserId: Int?,
    val loading: Boolean,
    val sending: Boolean,
    val loadingMore: Boolean,
    val page: Int,
    val lastPage: Int,
    val error: String?,
    val toast: String?
)
