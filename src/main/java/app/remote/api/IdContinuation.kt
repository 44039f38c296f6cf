package app.remote.api

import com.evmeto.live.data.remote.ApiResponse
import com.evmeto.live.data.remote.dto.SupportTicketDto

/**
 * Returns the envelope as is, so callers check success themselves.
 */
suspend fun AttachmentRepository.getSupportTicket(id: Int): ApiResponse<SupportTicketDto> = api.getSupportTicket(id)
