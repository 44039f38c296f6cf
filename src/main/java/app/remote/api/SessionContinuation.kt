package app.remote.api

/**
 * No parameters; the raw Response is returned without checking success.
 */
suspend fun AccountRepository.getReceivedInvites(): Response<ApiRes<List<ReceivedInvite>>> = api.getReceivedInvites()
