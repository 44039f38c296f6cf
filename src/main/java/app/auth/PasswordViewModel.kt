/*
 * Keeps the password-change UiState in a MutableStateFlow, which uiState exposes as the same
 * object. updatePassword sets isLoading and then launches UpdatePasswordAction in viewModelScope,
 * which replaces the whole state with the outcome.
 */
package app.auth

import app.remote.api.AuthRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class PasswordViewModel(
    val repo: AuthRepository
) : ViewModel() {
    val mutableState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState: MutableStateFlow<UiState> = mutableState

    /**
     * Clears both messages; copy keeps isLoading and any fieldErrors as they are.
     */
    fun clearError() {
        mutableState.value =
            mutableState.value.copy(errorMessage = null, successMessage = null)
    }

    /** Changes the signed-in user's password (auth/change-password); the outcome replaces the state. */
    fun updatePassword(currentPassword: String, newPassword: String) {
        mutableState.value = mutableState.value.copy(isLoading = true)
        viewModelScope.launch(block = UpdatePasswordAction(this, currentPassword, newPassword))
    }
}
