/*
 * Uploads the picked image as an avatar, then resolves the user record from the upload result and
 * stores that user together with the new avatar url.
 */
package app.profile.edit

import android.net.Uri
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

/** Uploads a new avatar image and refreshes the shown user and avatar. */
internal class UploadAvatarJob(
    private val viewModel: MediaUsersViewModel,
    private val imageUri: Uri,
) {
    suspend fun run() {
        viewModel.mutableState.update { it.copy(uploading = true, error = null) }
        val upload = viewModel.mediaRepo.uploadMedia(imageUri, "avatar")
        // A result that is neither success nor error returns without clearing uploading.
        if (upload !is ApiSuccess) {
            if (upload is ApiError) {
                viewModel.mutableState.update { it.copy(uploading = false, error = upload.message) }
            }
            return
        }
        val dto = viewModel.usersRepo.resolveUser(upload.data)
        if (dto is ApiSuccess) {
            // upload.data serves both as the key passed to resolveUser and as the new avatarUrl.
            viewModel.mutableState.update { it.copy(uploading = false, user = dto.data, avatarUrl = upload.data) }
        } else if (dto is ApiError) {
            viewModel.mutableState.update { it.copy(uploading = false, error = dto.message) }
        }
    }
}
