/*
 * Sends an agency invite carrying the given agency code, with surrounding whitespace trimmed,
 * through the holder's api.
 */
package app.remote.api

import com.evmeto.live.data.remote.dto.AgencyInviteAgencyRequest

class AgencyInviteCall(
    private val accountRepository: ApiHolder,
    private val agencyCode: String
) {
    suspend operator fun invoke() = accountRepository.api.sendAgencyInvite(
        AgencyInviteAgencyRequest(agencyCode.trim())
    )
}
