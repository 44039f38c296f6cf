/*
 * Renders the agency application form as one scrolling column whose text fields read and write
 * caller-owned MutableState holders, so the typed values live with the caller, which also decides
 * whether submitting is allowed. Upload progress, uploaded URLs and validation errors arrive
 * through the read-only uiState. Selfie capture and logo picking are only triggered here, by
 * flipping a flag and launching a picker. Pressing submit reads the current field values and hands
 * them to the view model's submit.
 */
package app.agency

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.selfie.SelfieCapture
import app.ui.components.AppTextField as FormTextField
import app.ui.components.PrimaryButton as LoadingButton
import app.theme.ThemeColors
import app.agency.AgencyBrowseViewModel as AgencyViewModel

@Composable
fun ApplyFormContent(
    padding: PaddingValues,
    viewModel: AgencyViewModel,
    submitEnabled: Boolean,
    agencyName: MutableState<String>,
    contactName: MutableState<String>,
    contactEmail: MutableState<String>,
    contactPhone: MutableState<String>,
    country: MutableState<String>,
    expectedHosts: MutableState<String>,
    description: MutableState<String>,
    uiState: State<AgencyApplyUiState>,
    showSelfieCamera: MutableState<Boolean>,
    logoPicker: ManagedActivityResultLauncher<String, Uri?>,
) {
    val typography = MaterialTheme.typography

    // The caller's padding comes before verticalScroll, so those insets stay fixed, while the 20dp
    // padding sits inside the scrolling content and moves with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
    ) {
        // Applicant contact data fields
        FormTextField(agencyName.value, { agencyName.value = it }, "Agency name")
        Spacer(modifier = Modifier.height(12.dp))
        FormTextField(contactName.value, { contactName.value = it }, "Contact name")
        Spacer(modifier = Modifier.height(12.dp))
        FormTextField(contactEmail.value, { contactEmail.value = it }, "Contact email")
        Spacer(modifier = Modifier.height(12.dp))
        FormTextField(contactPhone.value, { contactPhone.value = it }, "Contact phone")
        Spacer(modifier = Modifier.height(12.dp))
        FormTextField(country.value, { country.value = it }, "Country (optional)")
        Spacer(modifier = Modifier.height(12.dp))
        FormTextField(expectedHosts.value, { expectedHosts.value = it }, "Expected hosts (optional)")
        Spacer(modifier = Modifier.height(12.dp))
        FormTextField(description.value, { description.value = it }, "Description (optional)")
        Spacer(modifier = Modifier.height(18.dp))

        // Front-camera contact selfie (live capture).
        Text("Contact person's live selfie", style = typography.titleSmall)
        Text(
            "Front camera, in-app \u2014 required to verify the applicant.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = typography.bodySmall,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The selfie shows as busy only while an upload runs and no selfie URL exists yet; because
        // uploading is a single flag shared with the logo upload, a logo upload started after the
        // selfie has its URL leaves the selfie shown as uploaded. Capturing only sets the caller's
        // showSelfieCamera flag.
        SelfieCapture(
            uri = uiState.value.selfieUri,
            uploading = uiState.value.uploading && uiState.value.selfieUrl == null,
            uploaded = uiState.value.selfieUrl != null,
            onCapture = { showSelfieCamera.value = true },
        )

        Spacer(modifier = Modifier.height(16.dp))
        // Logo picker
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The button is disabled while any upload is in flight, since the same uploading flag
            // also covers the selfie; the launcher input is a MIME filter asking for image
            // content.
            OutlinedButton(onClick = { logoPicker.launch("image/*") }, enabled = !uiState.value.uploading) {
                Text(if (uiState.value.logoUrl == null) "Upload logo" else "Change logo")
            }
        }

        // Error display: first field error, if any
        val errorMsg = uiState.value.fieldErrors.values.flatten().firstOrNull()
        // Only the first message across all field lists is shown, and empty lists add nothing:
        // email with no messages and phone with Invalid phone shows Invalid phone. When there are
        // no messages at all, both the spacer and the text are skipped.
        if (errorMsg != null) {
            Spacer(modifier = Modifier.height(10.dp))
            Text(errorMsg, color = ThemeColors.error, style = typography.bodySmall)
        }

        // The submit call passes its arguments by position, with description before country and
        // expected hosts, unlike the on-screen order, so they must follow submit's own parameter
        // order. Enablement comes from the caller's submitEnabled, and the spinner comes from
        // uiState.submitting.
        Spacer(modifier = Modifier.height(24.dp))

        // Submit button
        LoadingButton(
            text = "Submit application",
            onClick = {
                viewModel.submit(
                    agencyName.value,
                    contactName.value,
                    contactEmail.value,
                    contactPhone.value,
                    description.value,
                    country.value,
                    expectedHosts.value,
                )
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = submitEnabled,
            loading = uiState.value.submitting,
        )
    }
}
