package app.remote.api

/**
 * Takes no arguments; the raw Response is returned without unwrapping.
 */
suspend fun AccountRepository.fetchInvitedAgencies(): Response<ApiRes<List<InvitedAgency>>> = api.getInvitedAgencies()
