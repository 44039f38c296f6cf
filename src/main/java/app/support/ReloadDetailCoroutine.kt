package app.support

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/** Shows the current ticket error in a snackbar, then lets the view model reset its state. */
internal fun reloadDetail(
    uiState: State<TicketUiState>,
    snackbarHostState: SnackbarHostState,
    viewModel: SupportTicketViewModel
): suspend CoroutineScope.() -> Unit = {
    val currentError = uiState.value.error
    if (currentError != null) {
        // The reset runs only after the snackbar closes, because showSnackbar suspends until then.
        snackbarHostState.showSnackbar(currentError)
        viewModel.resetState()
    }
}
