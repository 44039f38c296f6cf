/*
 * Drives the host application form: the selfie upload coroutine stores the uploaded URL in _state,
 * then submitApplication reads it and hands off to HostApplyCoroutine, which clears the submitting
 * flag once the result arrives.
 */
package app.earnings.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.api.HostRepository
import app.remote.api.MediaRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Profile/setup — capture apply form + selfie upload.
 */
class HostProfileViewModel(
    val host: HostRepository,
    val media: MediaRepository,
) : ViewModel() {
    val _state = MutableStateFlow(HostApplyUiState(false, false, null, null, false, null, emptyMap()))
    val state: StateFlow<HostApplyUiState> = _state

    /** Sends the application with the uploaded selfie; the outcome lands in the state. */
    fun submitApplication(stageName: String, bio: String, experience: String) {
        _state.update { it.copy(submitting = true, error = null) }
        viewModelScope.launch {
            // The selfie URL is read from state when the coroutine starts, so an upload still in
            // flight is not awaited, and an empty string is passed if none is stored.
            HostApplyCoroutine(stageName, bio, experience, _state.value.selfieUrl.orEmpty(), this@HostProfileViewModel)
        }
    }
}
