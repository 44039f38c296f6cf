/*
 * Shows the pending error in a snackbar, then clears it from the view model's state; with no error
 * it does nothing.
 */
package app.live.room

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

class PendingRequestUpdater(
    private val uiState: State<ScreenUiState>,
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: ScreenViewModel,
) {
    suspend fun run() {
        val message = uiState.value.error ?: return
        snackbarHostState.showSnackbar(message)
        // The message has been shown; clear it.
        val stateFlow = viewModel.uiState
        while (true) {
            val value = stateFlow.value
            // A failed swap means the state changed meanwhile, so it rereads and retries, and no
            // concurrent update is lost.
            if (stateFlow.compareAndSet(value, value.copy(error = null))) break
        }
    }
}
