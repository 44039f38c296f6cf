/*
 * Posts a support ticket reply. The message is trimmed and sent as text/plain, and the Uri becomes
 * an attachment part, or null when it is missing or its copy fails.
 */
package app.remote.api

import android.net.Uri
import com.evmeto.live.data.remote.ApiResponse
import com.evmeto.live.data.remote.dto.SupportTicketDto
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun AttachmentRepository.uploadAttachment(id: Int, message: String, uri: Uri?): ApiResponse<SupportTicketDto> {
    val messageBody = message.trim().toRequestBody(AttachmentRepository.textPlain)
    val part = AttachmentRepository.buildAttachmentPart(this, uri)
    return api.replySupportTicket(id, messageBody, part)
}
