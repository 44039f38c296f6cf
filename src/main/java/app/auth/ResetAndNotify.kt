package app.auth

import A0.l1_2
import w0.Q2_2

internal suspend fun resetAndNotify(
    uiState: l1_2<UiState>,
    feedback: Q2_2,
    viewModel: PasswordViewModel,
    resetInputFields: () -> Unit
) {
    uiState.value.errorMessage?.let {
        Q2_2.b(feedback, it)
        viewModel.clearError()
    }
    // Input fields are reset only on success, so an error keeps the entered values.
    uiState.value.successMessage?.let {
        Q2_2.b(feedback, it)
        viewModel.clearError()
        resetInputFields()
    }
}
