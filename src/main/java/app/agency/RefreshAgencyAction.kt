/*
 * Calls the invite lambda with the join code and a null third argument. The reply becomes
 * ApiSuccess(Unit), the same ApiError, or ApiEmpty for any other result, and no state changes.
 */
package app.agency

import app.network.safeApiCall
import app.remote.api.AgencyInviteSuspendLambda

suspend fun refreshAgency(viewModel: app.agency.AgencyBrowseHost, joinCode: String): app.result.ApiResult<*> =
    when (
        val result =
            safeApiCall {
                AgencyInviteSuspendLambda(
                    viewModel.agencies,
                    joinCode,
                    null
                )()
            }
    ) {
        is app.result.ApiSuccess -> app.result.ApiSuccess(Unit)
        is app.result.ApiError -> result
        else -> app.result.ApiEmpty
    }
