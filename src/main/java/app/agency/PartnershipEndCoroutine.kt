package app.agency

import app.network.safeEmptyApiCall
import app.remote.api.StatusFetchCall
import app.result.ApiResult

/** Removes an agency invite, sent or accepted, which ends the partnership. Run through [AgencyBrowseHost.launchAction], which reports the outcome. */
class PartnershipEndCoroutine(
    private val viewModel: AgencyBrowseHost,
    private val inviteId: Int,
) : suspend () -> ApiResult<*> {
    override suspend fun invoke(): ApiResult<*> = safeEmptyApiCall { StatusFetchCall(viewModel.agencies, inviteId)() }
}
