package app.remote.api

import com.evmeto.live.data.remote.PagedResponse
import com.evmeto.live.data.remote.dto.TransactionDto

/**
 * Fetches one page of the wallet's transactions through the repository's api when invoked.
 */
class TransactionPageFetchSuspend(
    private val repository: SeatRepository,
    private val page: Int,
) : suspend () -> PagedResponse<TransactionDto> {
    override suspend fun invoke() = repository.api.getTransactions(page)
}
