package app.auth

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.api.AuthRepository
import app.result.ApiError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AuthViewModel(val repository: AuthRepository) : ViewModel() {

    /**
     * Helper functions in this package write this directly, so it stays non-private.
     */
    val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    // Uploaded avatar URL, reused so a retry skips the upload.
    var imageUrl: String? = null

    /**
     * Clears the previous error and field errors first. The block must end loading itself, through
     * handleFailure, showError or its own update.
     */
    fun runWithLoading(block: suspend () -> Unit) {
        _uiState.update { it.copy(isLoading = true, errorMessage = null, fieldErrors = emptyMap()) }
        viewModelScope.launch { block() }
    }

    fun showError(message: String) {
        _uiState.update { it.copy(errorMessage = message, isLoading = false) }
    }

    fun clearFeedback() {
        _uiState.update { it.copy(errorMessage = null, successMessage = null) }
    }

    /**
     * Clears every outcome flag at once; emailVerified returns to null rather than false.
     */
    fun resetAuthenticated() {
        _uiState.update { it.copy(authenticated = false, signedUp = false, emailVerified = null, passwordReset = false) }
    }

    /**
     * The new field-error map replaces any earlier one rather than merging.
     */
    fun handleFailure(error: ApiError) {
        _uiState.update { it.copy(isLoading = false, errorMessage = error.message, fieldErrors = error.fieldErrors) }
    }

    /** Signs in with a password and exactly one of email and phone (auth/login). */
    fun submit(password: String, email: String?, phone: String?) {
        runWithLoading { emailLogin(this, phone, email, password) }
    }

    /** Gets a Google ID token and signs in with it (auth/google). */
    suspend fun signInWithGoogle(context: Context) {
        googleSignInAction(context, this)
    }

    /** The state under the name the registration screen reads. */
    val state: StateFlow<UiState> get() = uiState

    fun reset() = resetAuthenticated()

    fun clearError() = clearFeedback()

    /**
     * Registers with the [avatarUri] uploaded first (auth/register-photo, then auth/register), as
     * SignUpAction does; without a photo nothing is sent. Exactly one of [phone] and [email] is set.
     */
    fun register(
        context: Context,
        phone: String?,
        email: String?,
        password: String,
        avatarUri: Uri?,
        firstName: String,
        gender: String,
        dob: String,
        country: String,
    ) {
        val uri = avatarUri ?: return
        runWithLoading { profileSubmit(this, uri, phone, email, password, gender, dob, country, firstName) }
    }
}
