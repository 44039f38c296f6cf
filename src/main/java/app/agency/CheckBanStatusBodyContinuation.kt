package app.agency

import app.network.safeEmptyApiCall
import app.remote.api.roomFetch
import app.result.ApiResult

/** Declines a host's join request. Run through [AgencyBrowseHost.launchAction], which reports the outcome. */
class CheckBanStatusBodyContinuation(
    private val viewModel: AgencyBrowseHost,
    private val hostId: Int,
) : suspend () -> ApiResult<*> {
    override suspend fun invoke(): ApiResult<*> = safeEmptyApiCall { roomFetch(viewModel.agencies, hostId) }
}
