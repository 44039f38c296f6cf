package app.cylara

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Shows the pending error in the snackbar, then clears it from the UI state.
 */
fun roomLoadCoroutine(
    state: State<CreateCylaRaUiState>,
    snackbarHostState: SnackbarHostState,
    viewModel: CreateCylaRaViewModel,
): suspend CoroutineScope.() -> Unit = {
    val message = state.value.error
    if (message != null) {
        // showSnackbar suspends until the snackbar is dismissed, so the error is cleared only
        // afterwards; if the coroutine is cancelled first, the error stays in the state.
        snackbarHostState.showSnackbar(message)
        viewModel.clearError()
    }
}
