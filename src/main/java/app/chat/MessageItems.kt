package app.chat

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.agency.ListItemContent
import app.composition.composableAs
import app.live.ui.ContentSlotLambda
import com.evmeto.live.data.remote.dto.MessageDto
import com.evmeto.live.data.remote.dto.SimpleUserDto

/**
 * The thread's rows for ChatEmptyStateContent: the "Load older" button while older pages remain
 * (ContentSlotLambda's case 14), then each message, keyed by id, with its day divider and bubble
 * (ListItemContent's kind 5: [peer]'s avatar beside the peer's runs, a long press puts the message
 * into [selectedMessage]).
 */
fun LazyListScope.messageItems(
    viewModel: ChatViewModel,
    uiState: State<ChatUiState>,
    peer: SimpleUserDto?,
    selectedMessage: MutableState<MessageDto?>,
) {
    item { ContentSlotLambda(14, viewModel, uiState).invoke() }
    val messages = uiState.value.messages
    items(
        messages.size,
        key = { messages[it].id },
        itemContent = composableAs(ListItemContent(messages, peer, uiState, selectedMessage, 5)),
    )
}
