package app.auth

import app.remote.api.ChangePasswordCall
import app.remote.call.ApiCalls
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
        val result = ApiCalls.execute(ChangePasswordCall(repo, currentPassword, newPassword, null)) as ApiResult
        // Success or error replaces the whole UiState, so its other fields take their defaults.
        // Any other result writes the current state back unchanged.
        stateFlow.value =
            if (result is ApiSuccess) {
                UiState(successMessage = "Password updated")
            } else if (result is ApiError) {
                UiState(errorMessage = result.message, errorDetails = result.details)
            } else {
                viewModel.mutableState.value
            }
    }
}
