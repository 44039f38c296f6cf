package app.agency

import app.network.safeEmptyApiCall
import app.remote.api.roomLeave
import app.result.ApiResult

/** Declines a received agency invite. Run through [AgencyBrowseHost.launchAction], which reports the outcome. */
class UpdateProfileContinuation(
    private val viewModel: AgencyBrowseHost,
    private val inviteId: Int,
) : suspend () -> ApiResult<*> {
    override suspend fun invoke(): ApiResult<*> = safeEmptyApiCall { roomLeave(viewModel.agencies, inviteId) }
}
