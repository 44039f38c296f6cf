/*
 * Sends an agency join request, normalising the code first, so " ab12 " is sent as "AB12".
 */
package app.remote.api

import com.evmeto.live.data.remote.dto.AgencyCodeRequest

internal suspend fun agencyCodeSubmitCoroutine(repository: UserRepository, agencyCode: String) =
        repository.api.joinAgencyByCode(AgencyCodeRequest(agencyCode.trim().uppercase()))
