/*
 * Fetches PK matches from homeApi, passing seatIndex straight through as getPkMatches' only
 * argument.
 */
package app.remote.api

import com.evmeto.live.data.remote.PagedResponse
import com.evmeto.live.data.remote.dto.PkMatchDto

suspend fun getSeatCall(holder: StoreRepository, seatIndex: Int): PagedResponse<PkMatchDto> =
    holder.homeApi.getPkMatches(seatIndex)
