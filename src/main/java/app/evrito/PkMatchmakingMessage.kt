package app.evrito

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

/** Shows the pending message of [state] in the snackbar, then clears it in [vm]. */
internal suspend fun showPendingMessage(
    state            : State<PkMatchmakingUiState>,
    snackbarHostState: SnackbarHostState,
    vm               : AgencyStateHolder,
) {
    val message = state.value.message ?: return
    // showSnackbar suspends until the snackbar is dismissed. If it is cancelled first, the message
    // is not cleared and will show again.
    snackbarHostState.showSnackbar(message)
    vm.state.update { it.copy(message = null) }
}
