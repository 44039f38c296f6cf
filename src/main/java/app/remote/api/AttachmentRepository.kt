/*
 * Turns an optional content Uri into a multipart "attachment" part. The display name and MIME type
 * come from the content resolver, the bytes are copied into a cache file, and that file becomes
 * the part body. The text/plain type kept here is used by the upload code for the message part.
 */
package app.remote.api

import android.content.Context
import android.net.Uri
import api.SupportApi
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class AttachmentRepository(val api: SupportApi, private val context: Context) {
    companion object {
        val textPlain = "text/plain".toMediaTypeOrNull()

        fun buildAttachmentPart(repository: AttachmentRepository, uri: Uri?): MultipartBody.Part? =
            uri?.let { uri2: Uri ->
                val resolver = repository.context.contentResolver
                // Any query failure, empty cursor or null name falls back to "attachment".
                val name = runCatching {
                    resolver.query(uri2, arrayOf("_display_name"), null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) cursor.getString(0) else null
                    }
                }.getOrNull() ?: "attachment"
                val type = resolver.getType(uri2) ?: "application/octet-stream"
                // Copy the content into the cache so it can be sent as a file body
                val file = File(repository.context.cacheDir, "support_" + System.currentTimeMillis() + "_" + File(name).name)
                // Copy errors are caught here and checked below; a null input stream leaves no
                // file behind.
                val copied = runCatching {
                    resolver.openInputStream(uri2)?.use { input ->
                        FileOutputStream(file).use { output -> input.copyTo(output) }
                    }
                }
                // A failed or empty copy yields null instead of a part.
                if (copied.exceptionOrNull() == null && file.exists() && file.length() != 0L) {
                    MultipartBody.Part.createFormData("attachment", name, file.asRequestBody(type.toMediaTypeOrNull()))
                } else {
                    null
                }
            }
    }
}
