package app.agency

import app.result.ApiResult

/** Asks to join the agency with [code]; see [submitInviteCode]. */
class RequestMembershipJob(
    private val viewModel: MembershipInviteHost,
    private val code: String,
) : suspend () -> ApiResult<*> {
    override suspend fun invoke(): ApiResult<*> = submitInviteCode(viewModel, code)
}
