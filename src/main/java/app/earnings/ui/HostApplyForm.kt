package app.earnings.ui

import android.net.Uri
import androidx.compose.runtime.Composable

/** The host application's view model under the name its form reads. */
typealias HostApplyViewModel = HostProfileViewModel

/** The live selfie slot of the host application, as the agency application draws it. */
@Composable
fun SelfieCapture(uri: Uri?, uploading: Boolean, uploaded: Boolean, onCapture: () -> Unit) =
    app.selfie.SelfieCapture(uri, uploading, uploaded, onCapture)
