/*
 * Shows any pending error and then any pending info message as snackbars. It suspends until each
 * one is dismissed and calls viewModel.clearError after each.
 */
package wallet

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

suspend fun showMessages(
    state: State<UpiDepositUiState>,
    snackbarHost: SnackbarHostState,
    viewModel: DepositViewModel
) {
    state.value.error?.let {
        snackbarHost.showSnackbar(it)
        viewModel.clearError()
    }
    state.value.info2?.let {
        snackbarHost.showSnackbar(it)
        viewModel.clearError()
    }
}
