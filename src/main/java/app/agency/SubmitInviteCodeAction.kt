/*
 * Submits the invite code through the host's repository and returns the wrapped result, changing
 * no state.
 */
package app.agency

import app.network.safeApiCall
import app.remote.api.agencyCodeSubmitCoroutine

suspend fun submitInviteCode(store: MembershipInviteHost, inviteCode: String): app.result.ApiResult<*> =
    safeApiCall { agencyCodeSubmitCoroutine(store.repository, inviteCode) }
