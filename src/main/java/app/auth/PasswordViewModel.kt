package app.auth

import app.remote.api.AuthRepository
import androidx.lifecycle.ViewModel

class PasswordViewModel(
    val repo: AuthRepository
) : ViewModel() {
    val mutableState: T8.W_2<UiState> = T8.I_2.c(UiState())
    /**
     * Same flow object as mutableState, exposed under a second name.
     */
    val uiState: T8.W_2<UiState> = mutableState

    /**
     * Only the two message fields are nulled. Every other field is copied as it is.
     */
    fun clearError() {
        mutableState.h(
            mutableState.value.copy(errorMessage = null, successMessage = null)
        )
    }
}
