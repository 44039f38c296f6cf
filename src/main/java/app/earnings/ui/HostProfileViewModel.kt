package app.earnings.ui

import androidx.lifecycle.ViewModel
import app.remote.api.HostRepository
import app.remote.api.MediaRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Profile/setup — capture apply form + selfie upload.
 */
class HostProfileViewModel(
    val host: HostRepository,
    val media: MediaRepository,
) : ViewModel() {
    /**
     * Positional arguments: both flags false and an empty field-error map, so no field shows an
     * error at first.
     */
    val _state = MutableStateFlow(HostApplyUiState(false, false, null, null, false, null, emptyMap()))
    val state: StateFlow<HostApplyUiState> = _state
}
