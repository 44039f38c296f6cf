package app.auth

import app.network.safeEmptyApiCall
import app.remote.api.forgotPasswordCoroutine
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

/**
 * Asks the backend to send a password-reset code to [email]. Success ends loading and marks the
 * email as accepted (emailVerified); an error ends loading and shows its message and field errors.
 */
class SendResetCodeTask(
    private val viewModel: AuthViewModel,
    private val email: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (val result = safeEmptyApiCall { viewModel.repository.forgotPasswordCoroutine(email) }) {
            is ApiSuccess -> viewModel._uiState.update { it.copy(isLoading = false, emailVerified = true) }
            is ApiError -> viewModel.handleFailure(result)
            else -> {}
        }
    }
}
