package app.agency

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SyncInviteStateJob(
    val uiState: State<AgencyApplyUiState>,
    val repository: SnackbarHostState,
    val flow: AgencyBrowseViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null error returns without showing anything.
        val message = uiState.value.error ?: return
        // showSnackbar suspends until the snackbar is dismissed, so the error stays set while it
        // is visible.
        repository.showSnackbar(message)
        // The message has been shown, so it is cleared from the state.
        flow.state.update { it.copy(error = null) }
    }
}
