package app.support

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Shows the current ticket error in a snackbar, then clears it from the view model's state. */
internal fun clearTicketError(
    uiState: State<NewTicketUiState>,
    snackbarHostState: SnackbarHostState,
    viewModel: SupportViewModel
): suspend CoroutineScope.() -> Unit = {
    val currentError = uiState.value.error
    if (currentError != null) {
        // showSnackbar suspends until the snackbar is dismissed, so the error stays set while it
        // is visible.
        snackbarHostState.showSnackbar(currentError)
        viewModel.uiState.update { it.copy(error = null) }
    }
}
