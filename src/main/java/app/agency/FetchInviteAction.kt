/*
 * Runs fetchUserCoroutine for the agency id, wrapped by safeApiCall, without touching any state.
 */
package app.agency

import app.network.safeApiCall
import app.remote.api.fetchUserCoroutine

suspend fun fetchInvite(store: MembershipInviteHost, agencyId: Int): app.result.ApiResult<*> =
    safeApiCall { fetchUserCoroutine(store.repository, agencyId) }
