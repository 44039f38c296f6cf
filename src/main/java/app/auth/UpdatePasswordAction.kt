/*
 * Runs the change-password request inside the coroutine started by
 * PasswordViewModel.updatePassword and then writes the outcome into that view model's
 * mutableState.
 */
package app.auth

import app.network.safeEmptyApiCall
import app.remote.api.changePasswordCoroutine
import app.result.ApiError
import app.result.ApiResult
import app.result.ApiSuccess
import kotlinx.coroutines.CoroutineScope

class UpdatePasswordAction(
    val viewModel: PasswordViewModel,
    val currentPassword: String,
    val newPassword: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val stateFlow = viewModel.mutableState
        val repo = viewModel.repo
        val result = safeEmptyApiCall { repo.changePasswordCoroutine(currentPassword, newPassword) }
        // Each success or error builds a fresh UiState, so isLoading falls back to its default and
        // earlier messages or field errors are dropped. A result that is neither ApiSuccess nor
        // ApiError leaves the current state untouched.
        stateFlow.value =
            if (result is ApiSuccess) {
                UiState(successMessage = "Password updated")
            } else if (result is ApiError) {
                UiState(errorMessage = result.message, fieldErrors = result.fieldErrors)
            } else {
                viewModel.mutableState.value
            }
    }
}
