package app.agency

import app.network.safeApiCall
import app.remote.api.FetchUserCoroutine

/**
 * Returns the raw safeApiCall result; callers handle success and error.
 */
suspend fun fetchInvite(store: MembershipInviteHost, agencyId: Int): app.result.ApiResult<*> =
    safeApiCall(FetchUserCoroutine(store.repository, agencyId))
