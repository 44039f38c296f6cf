package app.remote.api

/**
 * Returns the raw Response, so callers check HTTP status themselves.
 */
suspend fun AttachmentRepository.getSupportTicket(id: Int): Response<ApiRes<SupportThread>> = api.getSupportTicket(id)
