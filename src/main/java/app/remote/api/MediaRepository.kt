/*
 * Reads a user-picked content URI on the IO dispatcher, checks its size and uploads it as a
 * multipart form with a plain-text caption part. The display name comes from a content resolver
 * query and falls back to "upload", while the MIME type falls back to application/octet-stream.
 * Read failures, empty or oversized files and failed calls all come back as ApiError, and a
 * success is narrowed to just the uploaded file's URL.
 */
package app.remote.api

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import api.MediaApi
import app.network.safeApiCall
import app.result.ApiError
import app.result.ApiResult
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.MediaFileDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Uploads files picked by the user to the backend; on success the result
 * carries the uploaded file's URL.
 */
class MediaRepository(
    val api: MediaApi,
    private val context: Context,
) {

    /** Reads the bytes behind a content [uri] and uploads them. */
    suspend fun uploadMedia(uri: Uri, caption: String): ApiResult<String> {
        // All resolver I/O and the network call run off the main thread, and each early return
        // inside this block becomes the block's value.
        val uploaded: ApiResult<MediaFileDto> = withContext(Dispatchers.IO) {
            val resolver = context.contentResolver
            val mimeType = resolver.getType(uri) ?: "application/octet-stream"
            // Any exception, missing cursor or missing name column ends in null here, so a failed
            // name lookup never stops the upload.
            val fileName = try {
                resolver.query(uri, null, null, null, null).use { cursor ->
                    if (cursor == null) {
                        null
                    } else {
                        val col = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (col >= 0 && cursor.moveToFirst()) cursor.getString(col) else null
                    }
                }
            } catch (_: Throwable) {
                null
            } ?: "upload"

            // A null stream and a thrown read error both give null, which maps to the "could not
            // read" error below.
            val bytes = try {
                resolver.openInputStream(uri)?.use { it.readBytes() }
            } catch (t: Throwable) {
                Log.e(TAG, "could not read $uri", t); null
            }
            when {
                bytes == null -> return@withContext ApiError("Could not read that file. Please pick another one.")
                bytes.isEmpty() -> return@withContext ApiError("That file is empty.")
                // The limit is inclusive: a file of exactly 104,857,600 bytes passes, and one more
                // byte is rejected.
                bytes.size > MAX_UPLOAD_BYTES -> return@withContext ApiError("That file is too large. The limit is 100 MB.")
            }

            val filePart = MultipartBody.Part.createFormData(
                "file",
                fileName,
                bytes.toRequestBody(mimeType.toMediaType()),
            )
            // The caption is always sent as a text/plain part, even when it is empty.
            val captionBody = caption.toRequestBody("text/plain".toMediaType())
            // Results are logged, and any result that is neither success nor error is turned into
            // a generic "Upload failed" error.
            when (val result = safeApiCall { api.uploadMedia(filePart, captionBody) }) {
                is ApiSuccess -> result.also { Log.d(TAG, "uploaded ${it.data.key} (${it.data.size} bytes)") }
                is ApiError -> result.also { Log.e(TAG, "upload failed: ${it.message}") }
                else -> ApiError("Upload failed")
            }
        }
        // Only the URL of the uploaded file is handed back to callers.
        return when (uploaded) {
            is ApiSuccess -> ApiSuccess(uploaded.data.url)
            is ApiError -> ApiError(uploaded.message, uploaded.code, uploaded.fieldErrors)
            else -> ApiError("Upload failed")
        }
    }

    private companion object {
        const val TAG = "MediaRepository"
        /** Largest accepted upload (100 MB). */
        const val MAX_UPLOAD_BYTES = 100L * 1024 * 1024
    }
}
