package app.agency

import android.net.Uri
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

/**
 * Uploads the picked image to the "general" folder and stores the returned URL as the logo.
 */
class UploadSelfieCoroutine(
    private val viewModel: AgencyBrowseViewModel,
    private val selfieUri: Uri,
) {
    suspend fun run() {
        // Starts the shared upload flag and clears any earlier error before the request.
        viewModel.state.update { it.copy(uploading = true, error = null) }
        val result = viewModel.media.uploadMedia(selfieUri, "general")
        when (result) {
            is ApiSuccess -> viewModel.state.update { it.copy(logoUrl = result.data, uploading = false) }
            is ApiError -> viewModel.state.update { it.copy(uploading = false, error = result.message) }
            else -> {}
        }
    }
}
