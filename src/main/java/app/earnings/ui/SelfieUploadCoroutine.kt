package app.earnings.ui

import android.net.Uri
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

/** Uploads the selfie and stores the returned key, or clears the picked image on failure. */
suspend fun SelfieUploadCoroutine(viewModel: HostProfileViewModel, uri: Uri) {
    // The picked image shows at once, and any old error clears while the upload runs.
    viewModel._state.update { it.copy(uploading = true, selfieUri = uri, error = null) }
    val result = viewModel.media.uploadMedia(uri, "selfie")
    if (result is ApiSuccess) {
        viewModel._state.update { it.copy(uploading = false, selfieUrl = result.data) }
    } else if (result is ApiError) {
        // The preview is dropped too, so no image without an uploaded key remains.
        viewModel._state.update { it.copy(uploading = false, selfieUri = null, error = result.message) }
    }
}
