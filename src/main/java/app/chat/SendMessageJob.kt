/*
 * Shows any pending toast as a snackbar, then clears it.
 */
package app.chat

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

suspend fun SendMessageJob(
    uiState: State<ChatUiState>,
    sender: SnackbarHostState,
    store: ChatViewModel
) {
    uiState.value.toast?.let { body ->
        sender.showSnackbar(body)
        // The toast is cleared only after the snackbar returns, so it is not shown again.
        store.state.update { it.copy(toast = null) }
    }
}
