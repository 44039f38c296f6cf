/*
 * Collects an agency application. Seven saveable text fields feed a single submit call to
 * AgencyBrowseViewModel. Two image pickers start the selfie and logo uploads on the view model's
 * scope as soon as an image is picked. The upload and submit flags of uiState enable or disable
 * the buttons, and a true submitted flag calls onSubmitted.
 */
package app.flows

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.FormError
import androidx.lifecycle.viewModelScope
import androidx.hilt.navigation.compose.hiltViewModel
import app.agency.AgencyBrowseViewModel
import app.agency.UploadSelfieCoroutine
import app.agency.uploadSelfie
import app.live.room.LiveScreenContent
import app.ui.components.PrimaryButton
import kotlinx.coroutines.launch

/**
 * Agency application: agency and contact details, the contact person's selfie (required) and an
 * optional logo, both uploaded when picked. A successful submission calls [onSubmitted].
 */
@Composable
fun DualCallbackScreen(onBack: () -> Unit, onSubmitted: () -> Unit, viewModel: AgencyBrowseViewModel = hiltViewModel()) {
    // Delegated, so each read of state tracks the latest uiState emission.
    val state by viewModel.uiState.collectAsState()
    // rememberSaveable keeps the typed text across configuration changes and saved-state
    // restoration.
    var agencyName by rememberSaveable { mutableStateOf("") }
    var contactName by rememberSaveable { mutableStateOf("") }
    var contactEmail by rememberSaveable { mutableStateOf("") }
    var contactPhone by rememberSaveable { mutableStateOf("") }
    var country by rememberSaveable { mutableStateOf("") }
    var expectedHosts by rememberSaveable { mutableStateOf("") }
    var description by rememberSaveable { mutableStateOf("") }
    // A null uri (the picker was cancelled) is ignored. The upload runs on viewModelScope, so it
    // is not tied to this composition.
    val pickSelfie = rememberLauncherForActivityResult(GetContent()) { uri ->
        uri?.let { viewModel.viewModelScope.launch { uploadSelfie(viewModel, it) } }
    }
    // Logo picks go through UploadSelfieCoroutine's run rather than uploadSelfie, on the same
    // scope.
    val pickLogo = rememberLauncherForActivityResult(GetContent()) { uri ->
        uri?.let { viewModel.viewModelScope.launch { UploadSelfieCoroutine(viewModel, it).run() } }
    }
    // Keyed on submitted, so onSubmitted fires when it turns true. It fires again if the screen
    // re-enters composition while the flag is still true.
    LaunchedEffect(state.submitted) { if (state.submitted) onSubmitted() }

    // The top bar gets the title and onBack.
    Scaffold(topBar = { LiveScreenContent("Apply for an agency", onBack) }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(20.dp)) {
            Field(agencyName, { agencyName = it }, "Agency name")
            Field(contactName, { contactName = it }, "Contact name")
            Field(contactEmail, { contactEmail = it }, "Contact email")
            Field(contactPhone, { contactPhone = it }, "Contact phone")
            Field(country, { country = it }, "Country (optional)")
            Field(expectedHosts, { expectedHosts = it }, "Expected hosts (optional)")
            Field(description, { description = it }, "Description (optional)")
            Spacer(Modifier.height(6.dp))
            // Both pickers are disabled during any upload, so only one upload is started from here
            // at a time.
            OutlinedButton(onClick = { pickSelfie.launch("image/*") }, enabled = !state.uploading) {
                Text(if (state.selfieUrl == null) "Add contact person's selfie" else "Change selfie")
            }
            OutlinedButton(onClick = { pickLogo.launch("image/*") }, enabled = !state.uploading) {
                Text(if (state.logoUrl == null) "Upload logo" else "Change logo")
            }
            // Shows the first message over all field error lists, in the map's order, and falls
            // back to the general error.
            FormError(state.fieldErrors.values.flatten().firstOrNull() ?: state.error)
            Spacer(Modifier.height(24.dp))
            // The submit arguments follow submit's parameter order (description before country),
            // not the on-screen order. Enabling needs the four required fields non-blank, a selfie
            // URL, and no upload or submission running. The optional fields may be blank.
            PrimaryButton(
                text = "Submit application",
                onClick = {
                    viewModel.submit(agencyName, contactName, contactEmail, contactPhone, description, country, expectedHosts)
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = agencyName.isNotBlank() && contactName.isNotBlank() && contactEmail.isNotBlank() &&
                    contactPhone.isNotBlank() && state.selfieUrl != null && !state.uploading && !state.submitting,
                loading = state.submitting,
            )
        }
    }
}

/**
 * A single-line, full-width text field with its label and a 12 dp gap below.
 */
@Composable
private fun Field(value: String, onChange: (String) -> Unit, label: String) {
    OutlinedTextField(value, onChange, Modifier.fillMaxWidth().padding(bottom = 12.dp), label = { Text(label) }, singleLine = true)
}
