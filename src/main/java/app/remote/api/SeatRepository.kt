package app.remote.api

import api.ProofApi
import app.network.safeApiCall
import app.network.safePagedCall
import app.result.ApiResult
import com.evmeto.live.data.remote.dto.WalletSummaryDto

class SeatRepository(val api: ProofApi) {
    /**
     * safeApiCall wraps getWalletSummary, so callers get an ApiResult, not a raw ApiResponse.
     */
    suspend fun load(): ApiResult<WalletSummaryDto> = safeApiCall { api.getWalletSummary() }

    /** One page of the wallet's transactions, with its page meta. */
    suspend fun load(page: Int) = safePagedCall(TransactionPageFetchSuspend(this, page))
}
