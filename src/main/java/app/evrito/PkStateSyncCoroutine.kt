/*
 * Shows the pending toast from the UI state in a snackbar and then clears it from the view model's
 * state, returning at once when there is no toast.
 */
package app.evrito

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

suspend fun showPkToast(uiStateFlow: State<EvriToUiState>, snackbarHostState: SnackbarHostState,
    viewModel: EvriToViewModel){
    val toast = uiStateFlow.value
        .toast
        ?: return
    snackbarHostState.showSnackbar(toast)
    val mutableStateFlow = viewModel.uiStateFlow
    // Clear the toast once it has been shown
    while (true) {
        val evriToUiState: EvriToUiState = mutableStateFlow.value
        // If another update replaced the state after it was read above, the compare fails and the
        // loop reads the state again, so that update is kept and only the toast is cleared.
        if (mutableStateFlow.compareAndSet(expect = evriToUiState, update =
            evriToUiState.copy(toast = null)
        )) break
    }
}
