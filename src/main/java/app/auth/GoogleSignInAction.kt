/*
 * Fetches a Google ID token and logs in with it only if the fetch succeeds. The login runs in a
 * coroutine started by runWithLoading, so this function returns before the login finishes. A token
 * failure is shown as an error.
 */
package app.auth

import android.content.Context
import app.result.ApiError
import app.result.ApiSuccess
import app.signin.getIdToken
import kotlinx.coroutines.flow.update

internal suspend fun googleSignInAction(context: Context, vm: AuthViewModel) {
    val result = getIdToken(context)
    if (result.isSuccess) {
        vm.runWithLoading {
            // Success marks the state authenticated, an ApiError goes through handleFailure, and
            // any other result changes nothing.
            when (val loginResult = vm.repository.login(result.getOrThrow())) {
                is ApiSuccess -> vm._uiState.update { it.copy(isLoading = false, authenticated = true) }
                is ApiError -> vm.handleFailure(loginResult)
                else -> {}
            }
        }
    }
    // Uses a fixed text when the exception has no message.
    result.exceptionOrNull()?.let { vm.showError(it.message ?: "Google Sign-In failed") }
}
