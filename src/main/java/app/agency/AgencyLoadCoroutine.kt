package app.agency

import app.network.safeEmptyApiCall
import app.remote.api.walletRepository
import app.result.ApiResult

/** Accepts the join request of the host whose id is given as limit. */
class AgencyLoadCoroutine(
    private val source: AgencyBrowseHost,
    private val limit: Int,
) : suspend () -> ApiResult<*> {
    override suspend fun invoke(): ApiResult<*> {
        // The repository is looked up on every call, not captured at construction.
        val repository = source.agencies
        return safeEmptyApiCall { repository.walletRepository(limit) }
    }
}
