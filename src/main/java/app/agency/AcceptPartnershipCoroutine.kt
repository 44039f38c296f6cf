/*
 * Runs the accept action through the browse host. It marks the shared state as working, calls
 * giftRepository inside safeApiCall, then settles the state according to the result and refreshes
 * after a success. AcceptPartnershipCoroutine wraps the same call as a suspend function value that
 * ignores its scope.
 */
package app.agency

import app.network.safeApiCall
import app.remote.api.giftRepository
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun acceptPartnership(viewModel: AgencyBrowseHost, partnershipId: Int) {
    viewModel.state.update { it.copy(working = true, error = null) }
    // Every branch sets working back to false. Only ApiError sets error, and any other result
    // leaves error null, since it was cleared above.
    when (val r = safeApiCall { viewModel.agencies.giftRepository(partnershipId) }) {
        is ApiSuccess -> {
            viewModel.state.update { it.copy(working = false, info = "Partnership accepted") }
            viewModel.refresh()
        }
        is ApiError -> viewModel.state.update { it.copy(working = false, error = r.message) }
        else -> viewModel.state.update { it.copy(working = false) }
    }
}

/** Accepts a received agency invite; launched straight from the invite card. */
class AcceptPartnershipCoroutine(
    private val viewModel: AgencyBrowseHost,
    private val inviteId: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Passes inviteId as the partnershipId.
     */
    override suspend fun invoke(scope: CoroutineScope) = acceptPartnership(viewModel, inviteId)
}
