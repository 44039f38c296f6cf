/*
 * Reads the agency application form from Compose state and starts the submission on the view
 * model's coroutine scope. Before launching, it marks the view model state as submitting and
 * clears earlier errors.
 */
package app.agency

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AgencySubmitAction(
    private val viewModel: AgencyBrowseViewModel,
    private val nameState: MutableState<String>,
    private val contactNameState: MutableState<String>,
    private val contactEmailState: MutableState<String>,
    private val contactPhoneState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val countryState: MutableState<String>,
    private val levelState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // The fields are copied into locals here, so edits made after the tap do not change the
        // values this submission sends.
        val name = nameState.value
        val contactName = contactNameState.value
        val contactEmail = contactEmailState.value
        val contactPhone = contactPhoneState.value
        val description = descriptionState.value
        val country = countryState.value
        // Non-numeric text gives null: "4" becomes 4, while "4a" or "" become null.
        val targetLevel = levelState.value.toIntOrNull()
        // Nothing is submitted until a selfie has been uploaded.
        val selfieUrl = viewModel.state.value.selfieUrl ?: return
        // Resets error and fieldErrors before the call, so messages from an earlier attempt are
        // not shown again.
        viewModel.state.update {
            it.copy(
                submitting = true, error = null, fieldErrors = emptyMap()
            )
        }
        // The coroutine is tied to viewModelScope and is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch {
            applyAgency(
                name,
                contactName,
                contactEmail,
                contactPhone,
                description,
                country,
                targetLevel,
                selfieUrl,
                viewModel
            )
        }
    }
}
