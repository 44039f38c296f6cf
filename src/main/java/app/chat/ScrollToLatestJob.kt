/*
 * Animates the list to the newest message after yielding once.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlinx.coroutines.yield

suspend fun ScrollToLatestJob(
    state: LazyListState,
    flow: State<ChatUiState>
) {
    // An empty list has lastIndex -1, so it returns early.
    if (flow.value.messages.isEmpty()) return
    yield()
    state.animateScrollToItem(flow.value.messages.lastIndex)
}
