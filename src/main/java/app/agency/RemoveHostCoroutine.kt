package app.agency

import app.network.safeEmptyApiCall
import app.remote.api.ModerationCall
import app.result.ApiResult

/** Removes a host from the agency. Run through [AgencyBrowseHost.launchAction], which reports the outcome. */
class RemoveHostCoroutine(
    private val viewModel: AgencyBrowseHost,
    private val hostId: Int,
) : suspend () -> ApiResult<*> {
    override suspend fun invoke(): ApiResult<*> = safeEmptyApiCall { ModerationCall(viewModel.agencies, hostId)() }
}
