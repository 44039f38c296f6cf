package app.auth

import A0.l1_2
import w0.Q2_2

internal suspend fun messageConsumer(
    state: l1_2<UiState>,
    feedback: Q2_2,
    vm: AuthViewModel
) {
    // Clearing after showing keeps the same error from being shown again on a later pass.
    state.value.errorMessage?.let {
        Q2_2.b(feedback, it)
        vm.clearFeedback()
    }
}
