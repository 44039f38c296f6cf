package app.agency

import app.result.ApiResult

/** Invites a host by e-mail; see [refreshAgency]. */
class InviteUserJob(
    private val viewModel: AgencyBrowseHost,
    private val email: String,
) : suspend () -> ApiResult<*> {
    override suspend fun invoke(): ApiResult<*> = refreshAgency(viewModel, email)
}
