/*
 * Runs the scroll-to-latest job only when animate is true; otherwise it returns immediately.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

suspend fun ScrollToLatestIfEnabledJob(
    animate: Boolean,
    state: LazyListState,
    uiState: State<ChatUiState>
) {
    if (!animate) return
    ScrollToLatestJob(state, uiState)
}
