package app.agency

import androidx.lifecycle.ViewModel
import app.remote.api.ApiHolder
import kotlinx.coroutines.flow.MutableStateFlow

class AgencyBrowseViewModel(
    val agencies: ApiHolder,
    val media: app.remote.api.MediaRepository
) : ViewModel() {
    val state = MutableStateFlow(
        app.agency.AgencyApplyUiState(null, null, null, false, false, false, null, emptyMap())
    )

    /**
     * uiState and state are one flow instance, so an update through either shows in both.
     */
    val uiState: MutableStateFlow<app.agency.AgencyApplyUiState> = state
}
