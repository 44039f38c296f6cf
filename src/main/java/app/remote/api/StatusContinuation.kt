package app.remote.api

/**
 * No parameters; the caller reads status from the raw Response.
 */
suspend fun AccountRepository.getAgencyLevel(): Response<ApiRes<AgencyLevelStatus>> = api.getAgencyLevel()
