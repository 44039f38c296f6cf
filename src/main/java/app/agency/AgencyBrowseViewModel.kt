/*
 * Drives the agency application form through one MutableStateFlow of AgencyApplyUiState.
 * uploadSelfie stores the selfie URL there, and submit reads that URL and launches applyAgency,
 * which writes the result back into the same flow.
 */
package app.agency

import androidx.lifecycle.ViewModel
import app.remote.api.ApiHolder
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AgencyBrowseViewModel(
    val agencies: ApiHolder,
    val media: app.remote.api.MediaRepository
) : ViewModel() {
    val state = MutableStateFlow(
        app.agency.AgencyApplyUiState(null, null, null, false, false, false, null, emptyMap())
    )

    /**
     * uiState is the same flow object, not a read-only view, so a write through either name is
     * seen through both.
     */
    val uiState: MutableStateFlow<app.agency.AgencyApplyUiState> = state

    /** Sends the application; nothing is sent until the selfie has been uploaded. */
    fun submit(
        name: String,
        contactName: String,
        contactEmail: String,
        contactPhone: String,
        description: String,
        country: String,
        expectedHosts: String,
    ) {
        val selfieUrl = state.value.selfieUrl ?: return
        // Clears the previous error and field errors before the request, so stale messages are not
        // shown while submitting.
        state.update { it.copy(submitting = true, error = null, fieldErrors = emptyMap()) }
        viewModelScope.launch {
            // A blank or non-numeric host count becomes null instead of failing.
            applyAgency(name, contactName, contactEmail, contactPhone, description, country, expectedHosts.toIntOrNull(), selfieUrl, this@AgencyBrowseViewModel)
        }
    }
}
