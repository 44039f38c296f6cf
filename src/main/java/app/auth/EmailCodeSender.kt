/*
 * Shows the UiState label as a snackbar and clears loading after it is dismissed; a null label
 * does nothing.
 */
package app.auth

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

class EmailCodeSender(
    val uiState: State<UiState>,
    val snackbarHostState: SnackbarHostState,
    val viewModel: AuthViewModel,
) {
    suspend fun send() {
        val pendingModel = uiState.value.label ?: return
        snackbarHostState.showSnackbar(pendingModel)
        viewModel.clearLoading()
    }
}
