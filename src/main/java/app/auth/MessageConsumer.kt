/*
 * Shows a pending error message as a snackbar, then clears the error and success messages once
 * showSnackbar returns.
 */
package app.auth

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

internal suspend fun messageConsumer(
    state: State<UiState>,
    feedback: SnackbarHostState,
    vm: AuthViewModel
) {
    state.value.errorMessage?.let {
        feedback.showSnackbar(it)
        vm.clearFeedback()
    }
}
