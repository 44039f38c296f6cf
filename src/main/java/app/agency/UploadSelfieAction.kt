/*
 * Uploads the chosen selfie image and records progress in the application form state. The URI is
 * shown at once with uploading set. Success stores the returned URL, which submit needs, and an
 * ApiError drops the URI and keeps the message.
 */
package app.agency

import android.net.Uri

suspend fun uploadSelfie(viewModel: app.agency.AgencyBrowseViewModel, imageUri: Uri) {
    var current: app.agency.AgencyApplyUiState
    do {
        current = viewModel.state.value
    } while (
        !viewModel.state.compareAndSet(
            current,
            current.copy(selfieUri = imageUri, uploading = true, error = null)
        )
    )
    // Any result other than success or ApiError leaves uploading true and selfieUrl unchanged.
    when (val result = viewModel.media.uploadMedia(imageUri, "selfie")) {
        is app.result.ApiSuccess -> {
            do {
                current = viewModel.state.value
            } while (
                !viewModel.state.compareAndSet(
                    current,
                    current.copy(selfieUrl = result.data, uploading = false)
                )
            )
        }

        is app.result.ApiError -> {
            var current: app.agency.AgencyApplyUiState
            do {
                current = viewModel.state.value
            } while (
                !viewModel.state.compareAndSet(
                    current,
                    current.copy(selfieUri = null, uploading = false, error = result.message)
                )
            )
        }

        else -> Unit
    }
}
