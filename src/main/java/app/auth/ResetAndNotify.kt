/*
 * Shows the error message and then the success message as snackbars, each followed by clearError.
 * After a success it also clears the input fields.
 */
package app.auth

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

internal suspend fun resetAndNotify(
    uiState: State<UiState>,
    feedback: SnackbarHostState,
    viewModel: PasswordViewModel,
    resetInputFields: () -> Unit
) {
    uiState.value.errorMessage?.let {
        feedback.showSnackbar(it)
        viewModel.clearError()
    }
    // The state is read again here, so one call can show both messages.
    uiState.value.successMessage?.let {
        feedback.showSnackbar(it)
        viewModel.clearError()
        resetInputFields()
    }
}
