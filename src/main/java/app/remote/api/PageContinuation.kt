/*
 * Fetches a paged list of support tickets, passing ticketId straight to the API.
 */
package app.remote.api

import com.evmeto.live.data.remote.PagedResponse
import com.evmeto.live.data.remote.dto.SupportTicketDto

suspend fun AttachmentRepository.getSupportTickets(ticketId: Int): PagedResponse<SupportTicketDto> = api.getSupportTickets(ticketId)
