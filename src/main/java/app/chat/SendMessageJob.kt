package app.chat

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update
import w0.Q2_2

suspend fun SendMessageJob(
    uiState: State<ChatUiState>,
    sender: Q2_2,
    store: ChatViewModel2
) {
    // The toast is cleared after being passed to sender, so each one is handed over once.
    uiState.value.toast?.let { body ->
        sender.b(body)
        store.state.update { it.copy(toast = null) }
    }
}
