/*
 * Fetches the invited agencies, returning the envelope without checking success.
 */
package app.remote.api

import com.evmeto.live.data.remote.ApiResponse
import com.evmeto.live.data.remote.dto.InvitedAgenciesDto

suspend fun ApiHolder.fetchInvitedAgencies(): ApiResponse<InvitedAgenciesDto> = api.getInvitedAgencies()
