package app.agency

import app.network.safeApiCall
import app.remote.api.AgencyCodeSubmitCoroutine

/**
 * Sends inviteCode unchanged, with no trimming or check, and returns the raw result.
 */
suspend fun submitInviteCode(store: MembershipInviteHost, inviteCode: String): app.result.ApiResult<*> =
    safeApiCall(AgencyCodeSubmitCoroutine(store.repository, inviteCode))
