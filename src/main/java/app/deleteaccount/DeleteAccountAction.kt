/*
 * Shows the pending error from the delete-account state in a snackbar, then clears it so the same
 * message is not shown again.
 */
package app.deleteaccount

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

suspend fun DeleteAccountAction(
    errorState: State<DeleteAccountUiState>,
    router: SnackbarHostState,
    vm: DeleteAccountViewModel
) {
    val error = errorState.value.error ?: return
    router.showSnackbar(error)
    vm.uiState.update { it.copy(error = null) }
}
