package app.agency

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Shows the pending error and then the pending info message in the snackbar,
 * clearing each from the view model state once it has been shown.
 */
class InviteCodeClearJob(
    val uiState: State<AgencyBrowseUiState>,
    val snackbarHostState: SnackbarHostState,
    val viewModel: MembershipInviteHost,
) : suspend (CoroutineScope) -> Unit {
    /**
     * showSnackbar suspends until the snackbar is dismissed, so state is cleared only after each
     * message has left the screen.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val message = uiState.value.error
        if (message != null) {
            snackbarHostState.showSnackbar(message)
            viewModel.uiStateFlow.update { it.copy(error = null) }
        }

        // Read afresh after the first snackbar, so it reflects the update made above.
        val message2 = uiState.value.info
        if (message2 != null) {
            snackbarHostState.showSnackbar(message2)
            viewModel.uiStateFlow.update { it.copy(error = null, info = null) }
        }
    }
}
