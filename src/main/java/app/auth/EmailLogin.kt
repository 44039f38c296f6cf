/*
 * Signs in by passing the role, login and password to the repository's signUp; success ends
 * loading and marks the state authenticated, and an ApiError goes through handleFailure.
 */
package app.auth

import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

internal suspend fun emailLogin(
    vm: AuthViewModel,
    selectedRole: String?,
    login: String?,
    password: String
) {
    // Any other result leaves the state as it is.
    when (val result = vm.repository.signUp(selectedRole, login, password)) {
        is ApiSuccess -> vm._uiState.update { it.copy(isLoading = false, authenticated = true) }
        is ApiError -> vm.handleFailure(result)
        else -> {}
    }
}
