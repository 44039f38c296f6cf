/*
 * Invites a host by email when invoked; the email is trimmed before sending and a null commission
 * stays null in the request.
 */
package app.remote.api

import com.evmeto.live.data.remote.dto.AgencyInviteRequest

class AgencyInviteSuspendLambda(private val repository: ApiHolder, private val email: String, private val commission: Double?) {
    suspend operator fun invoke() = repository.api.inviteHost(AgencyInviteRequest(email.trim(), commission))
}
