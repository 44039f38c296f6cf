/*
 * Exposes coin-seller operations over CoinSellerApi. Each method runs a request inside safeApiCall
 * or safePagedCall, passing this repository so the request can reach api. It then turns the raw
 * success payload into typed data with a parse function. Errors and idle results are handed back
 * as they are, so callers see the same ApiResult shape from every method.
 */
package app.remote.api

import api.CoinSellerApi
import app.network.safeApiCall
import app.network.safePagedCall
import app.result.ApiError
import app.result.ApiIdle
import app.result.ApiResult
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.CoinSaleRow
import com.evmeto.live.data.remote.dto.CoinSellerStatus
import com.evmeto.live.data.remote.dto.SimpleUserDto
import com.evmeto.live.data.remote.dto.parseCoinLedger
import com.evmeto.live.data.remote.dto.parseCoinSellerStatus
import com.evmeto.live.data.remote.dto.parseStockAfterTransfer

class CoinSellerRepository(val api: CoinSellerApi) {

    suspend fun fetchCoinLedger(): ApiResult<List<CoinSaleRow>> {
        // The when lists all three ApiResult cases; only ApiSuccess is rebuilt, while the ApiError
        // instance is returned unchanged.
        return when (val result = safeApiCall { FetchLiveSessionCall(this)() }) {
            is ApiSuccess -> ApiSuccess(parseCoinLedger(result.data))
            is ApiError -> result
            is ApiIdle -> ApiIdle
        }
    }

    suspend fun fetchPagedResponse(query: String): ApiResult<List<SimpleUserDto>> {
        // Uses safePagedCall rather than safeApiCall, and keeps only the inner data list of the paged
        // response.
        return when (val result = safePagedCall { FetchPagedCall(this, query)() }) {
            is ApiSuccess -> ApiSuccess(result.data.data)
            is ApiError -> result
            is ApiIdle -> ApiIdle
        }
    }

    suspend fun fetchCoinSellerStatus(): ApiResult<CoinSellerStatus> {
        return when (val result = safeApiCall { loadSettingsCoroutine(this) }) {
            is ApiSuccess -> ApiSuccess(parseCoinSellerStatus(result.data))
            is ApiError -> result
            is ApiIdle -> ApiIdle
        }
    }

    /**
     * Success carries a nullable Long from parseStockAfterTransfer, so null can arrive inside
     * ApiSuccess.
     */
    suspend fun transferStock(
        accountId: Int,
        amount: Long,
        reference: String,
    ): ApiResult<Long?> {
        return when (val result = safeApiCall { coinTransferCoroutine(this, accountId, amount, reference) }) {
            is ApiSuccess -> ApiSuccess(parseStockAfterTransfer(result.data))
            is ApiError -> result
            is ApiIdle -> ApiIdle
        }
    }
}
