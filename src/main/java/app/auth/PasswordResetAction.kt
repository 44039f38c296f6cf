/*
 * Resets a password from a token and the new password typed twice, running ResetPasswordCall
 * inside safeEmptyApiCall. Success ends loading, sets passwordReset and stores a success message.
 * An ApiError goes through handleFailure.
 */
package app.auth

import app.network.safeEmptyApiCall
import app.remote.api.ResetPasswordCall
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

internal suspend fun passwordResetAction(
    vm: AuthViewModel,
    token: String,
    newPassword: String,
    confirmPassword: String
) {
    when (val result = safeEmptyApiCall { ResetPasswordCall(vm.repository, token, newPassword, confirmPassword)() }) {
        is ApiSuccess -> vm._uiState.update {
            it.copy(isLoading = false, passwordReset = true, successMessage = "Password reset successfully.")
        }
        is ApiError -> vm.handleFailure(result)
        else -> {}
    }
}
