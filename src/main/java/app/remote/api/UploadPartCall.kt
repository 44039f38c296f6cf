/*
 * Sends the stored part and body to uploadMedia; the api field holds a MediaRepository.
 */
package app.remote.api

import okhttp3.MultipartBody
import okhttp3.RequestBody

internal class UploadPartCall(
    private val api: MediaRepository,
    private val part: MultipartBody.Part,
    private val body: RequestBody,
) {
    suspend operator fun invoke() = api.api.uploadMedia(part, body)
}
