/*
 * Reads a picked image through the content resolver, rejects it if it is over the size limit, and
 * uploads it as a multipart "avatar" part through UploadAvatarCall. Read failures, oversize files
 * and upload errors come back as ApiError, and success carries only the avatar URL.
 */
package app.remote.api

import android.net.Uri
import android.provider.OpenableColumns
import app.network.safeApiCall
import app.result.ApiError
import app.result.ApiResult
import app.result.ApiSuccess
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class ReadAndUploadAvatar(
    private val repository: AuthRepository,
    private val imageUri: Uri,
) {
    suspend operator fun invoke(): ApiResult<String> {
        val resolver = repository.context.contentResolver
        val mimeType = resolver.getType(imageUri) ?: "image/*"
        // A thrown read error and a null stream both give the same ApiError.
        val bytes = runCatching {
            resolver.openInputStream(imageUri)?.use { it.readBytes() }
        }.getOrNull() ?: return ApiError("Could not read that image. Please pick another one.")

        // 5 MB upload limit.
        if (bytes.size > 5_242_880) {
            return ApiError("That photo is too large. The limit is 5 MB.")
        }

        // Any query failure, a missing name column or an empty cursor falls back to avatar.jpg.
        val fileName = runCatching {
            repository.context.contentResolver.query(imageUri, null, null, null, null)?.use { cursor ->
                val column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
            }
        }.getOrNull() ?: "avatar.jpg"

        val part = MultipartBody.Part.createFormData(
            name = "avatar",
            filename = fileName,
            body = bytes.toRequestBody(mimeType.toMediaType()),
        )

        // Error fields are copied over, and any other result type becomes a generic failure.
        return when (val result = safeApiCall { UploadAvatarCall(repository, part)() }) {
            is ApiSuccess -> ApiSuccess(result.data.avatarUrl)
            is ApiError -> ApiError(result.message, result.code, result.fieldErrors, result.apiCode)
            else -> ApiError("Upload failed")
        }
    }
}
