/*
 * Shows the pending toast as a snackbar, then clears it from the UI state.
 */
package app.cylara

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

private suspend fun fetchSession(stateHolder: State<CylaRaUiState>, snackbarHostState: SnackbarHostState, viewModel: CylaRaViewModel) {
    val message = stateHolder.value.toast ?: return
    // showSnackbar suspends until the snackbar goes away, so the toast is cleared only after it
    // has been shown.
    snackbarHostState.showSnackbar(message)
    viewModel.state.update { it.copy(toast = null) }
}
