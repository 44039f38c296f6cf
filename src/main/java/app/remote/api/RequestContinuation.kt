package app.remote.api

/**
 * No parameters; callers must check success on the returned Response.
 */
suspend fun AccountRepository.getHostInvites(): Response<ApiRes<List<HostInvite>>> = api.getHostInvites()
