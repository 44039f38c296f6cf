/*
 * Updates the profile with an avatar URL. The image is uploaded only when the view model has no
 * cached URL, so a retry after a failed profile update skips the upload. A failed upload returns
 * before the profile call. A successful update ends loading and marks the state authenticated.
 */
package app.auth

import android.net.Uri
import app.remote.api.ReadAndUploadAvatar
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun profileSubmit(
    vm: AuthViewModel,
    imageUri: Uri,
    firstName: String?,
    lastName: String?,
    phone: String,
    country: String,
    state: String,
    city: String,
    streetAddress: String
) {
    val uploadedUrl = vm.imageUrl ?: run {
        // Reads and uploads the image on the IO dispatcher.
        when (val uploadResult = withContext(Dispatchers.IO) {
            ReadAndUploadAvatar(vm.repository, imageUri)()
        }) {
            is ApiSuccess -> vm.imageUrl = uploadResult.data
            is ApiError -> { vm.handleFailure(uploadResult); return }
            else -> return
        }
        // This is non-null because the only branch that falls through has just stored the URL.
        vm.imageUrl!!
    }
    when (val result = vm.repository.updateProfile(firstName, lastName, phone, country, state, city, streetAddress, uploadedUrl)) {
        is ApiSuccess -> vm._uiState.update { it.copy(isLoading = false, authenticated = true) }
        is ApiError -> vm.handleFailure(result)
        else -> {}
    }
}
