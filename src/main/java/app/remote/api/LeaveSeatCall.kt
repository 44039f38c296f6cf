/*
 * Loads a single PK match by liveId through getPkMatch and returns its response unchanged.
 */
package app.remote.api

import com.evmeto.live.data.remote.ApiResponse
import com.evmeto.live.data.remote.dto.PkMatchDto

suspend fun leaveSeatCall(holder: StoreRepository, liveId: Int): ApiResponse<PkMatchDto> =
    holder.api.getPkMatch(liveId)
