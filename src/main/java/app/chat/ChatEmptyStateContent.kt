/*
 * Renders the chat body inside the scaffold padding, showing exactly one of four views from the
 * current ChatUiState: a loading indicator, an error with a retry that calls
 * viewModel.load(peerId), an empty-conversation prompt, or a scrolling list of messages. The list
 * uses the caller's listState, so scroll jobs that receive the same state can move it. Its items
 * come from messageItems, which receives the view model, the state, the peer and selectedMessage.
 */
package app.chat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChatBubbleOutline
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.EmptyState
import app.ui.components.ErrorState
import app.live.ui.LoadingIndicator
import com.evmeto.live.data.remote.dto.MessageDto
import com.evmeto.live.data.remote.dto.SimpleUserDto

@Composable
fun ChatEmptyStateContent(
    padding: PaddingValues,
    viewModel: ChatViewModel2,
    peerId: Int,
    peerName: String,
    listState: LazyListState,
    uiState: State<ChatUiState>,
    peer: SimpleUserDto?,
    selectedMessage: MutableState<MessageDto?>
) {
    Box(modifier = Modifier.fillMaxSize().padding(padding)) {
        // Branches are tested in order, so loading wins over error and error wins over empty:
        // loading=true with an error set still shows only the indicator.
        when {
            uiState.value.loading ->
                LoadingIndicator()
            uiState.value.error != null ->
                ErrorState(
                    message = uiState.value.error!!,
                    onRetry = { viewModel.load(peerId) }
                )
            // A blank peerName falls back to "them" in the prompt.
            uiState.value.messages.isEmpty() ->
                EmptyState(
                    icon = Icons.Outlined.ChatBubbleOutline,
                    title = "Say the first hello 👋",
                    body = "Break the ice with ${if (peerName.isBlank()) "them" else peerName} — a message goes a long way."
                )
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(12.dp),
                verticalArrangement = Arrangement.spacedBy(3.dp)
            ) {
                messageItems(viewModel, uiState, peer, selectedMessage)
            }
        }
    }
}
