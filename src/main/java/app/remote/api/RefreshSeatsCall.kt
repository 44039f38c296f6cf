package app.remote.api

import com.evmeto.live.data.remote.ApiResponse
import com.evmeto.live.data.remote.dto.PkMatchDto

/**
 * Takes no parameters and returns requestPk's response unchanged.
 */
suspend fun refreshSeatsCall(holder: StoreRepository): ApiResponse<PkMatchDto> = holder.api.requestPk()
