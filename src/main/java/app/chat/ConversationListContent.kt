/*
 * Fills a lazy list for the conversations screen: a header slot always comes first, then exactly
 * one branch picked from the UI state in priority order (loading, error, no items, empty
 * conversations list, or the peer sections). The conversations, pinned and other lists are passed
 * in already split and are only read here. Item clicks are forwarded unchanged to the peer
 * sections and ScreenContent.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.agency.AgenciesItemContent
import app.agency.NetworkSectionLambda
import app.agency.ScreenContent
import app.live.ui.ContentSlotLambda
import app.deleteaccount.ComposeSlotContent
import com.evmeto.live.data.remote.dto.ConversationDto

class ConversationListContent(
    private val conversations: List<ConversationDto>,
    private val pinnedPeers: List<ConversationDto>,
    private val otherPeers: List<ConversationDto>,
    private val state: State<ConversationsUiState>,
    private val myUserId: Int?,
    private val searchQuery: MutableState<String>,
    private val viewModel: ChatViewModel,
    private val itemClick: (ConversationDto) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        p1.item { ComposeSlotContent(state, myUserId, searchQuery, 6) }
        when {
            // Loading is checked first, so six placeholder rows show even when an error or old
            // items are also present in the state.
            state.value.loading -> p1.items(6) { ConversationPlaceholderItem() }
            state.value.error != null -> p1.item { ContentSlotLambda(15, viewModel, state).invoke() }
            // state.items is tested before the passed-in conversations list, so an empty state and
            // an empty conversations list with state items get different content.
            state.value.items.isEmpty() -> p1.item { EmptyConversations() }
            conversations.isEmpty() -> p1.item { AgenciesItemContent(searchQuery, 3) }
            else -> {
                val queryBlank = searchQuery.value.isBlank()
                // ScreenContent is added only with a blank query and at least two state items; for
                // example, one item or any non-blank query skips it.
                if (queryBlank && state.value.items.size > 1) p1.item {
                    ScreenContent(state, itemClick, myUserId, pinnedPeers, otherPeers)
                }
                // Each section adds a header item followed by its content item and is skipped
                // entirely when its list is empty.
                if (pinnedPeers.isNotEmpty()) {
                    p1.item { NetworkSectionLambda(pinnedPeers, 1).invoke() }
                    p1.item { PeerSectionContent(pinnedPeers, myUserId, state, itemClick, 0).invoke() }
                }
                if (otherPeers.isNotEmpty()) {
                    // The header for other peers receives both lists, not only otherPeers.
                    p1.item { ContentSlotLambda(16, pinnedPeers, otherPeers).invoke() }
                    p1.item { PeerSectionContent(otherPeers, myUserId, state, itemClick, 1).invoke() }
                }
            }
        }
    }
}
