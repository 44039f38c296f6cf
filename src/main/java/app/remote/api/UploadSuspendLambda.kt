/*
 * Creates a support ticket as a multipart upload: the trimmed title and description become text
 * parts, and the chosen file becomes an attachment part.
 */
package app.remote.api

import android.net.Uri
import okhttp3.RequestBody.Companion.toRequestBody

class UploadSuspendLambda(private val repository: AttachmentRepository, private val title: String, private val description: String, private val fileUri: Uri?) {
    suspend operator fun invoke() = repository.api.createSupportTicket(
        title.trim().toRequestBody(AttachmentRepository.textPlain),
        description.trim().toRequestBody(AttachmentRepository.textPlain),
        AttachmentRepository.buildAttachmentPart(repository, fileUri)
    )
}
