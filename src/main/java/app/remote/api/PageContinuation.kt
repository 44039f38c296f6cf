package app.remote.api

/**
 * ticketId is forwarded unchanged; nothing is validated before the call.
 */
suspend fun AttachmentRepository.getSupportTickets(ticketId: Int): Response<ApiRes<List<SupportThreadList>>> = api.getSupportTickets(ticketId)
