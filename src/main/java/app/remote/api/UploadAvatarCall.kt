/*
 * Sends a prepared multipart part to registerPhoto, and ReadAndUploadAvatar wraps it in
 * safeApiCall.
 */
package app.remote.api

import okhttp3.MultipartBody

class UploadAvatarCall(
    private val repository: AuthRepository,
    private val part: MultipartBody.Part,
) {
    suspend operator fun invoke() = repository.api.registerPhoto(part)
}
