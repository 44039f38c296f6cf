/*
 * Transfers coins to a user as an extension of CoinSalesViewModel, using its repo and _state. On
 * success it clears the selection and updates stock at once. It then launches two refreshes, one
 * for seller status and one for the ledger. On failure it records sendError.
 */
package app.coins.sales

import androidx.lifecycle.viewModelScope
import app.result.ApiError
import app.result.ApiLoading
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.SimpleUserDto
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun CoinSalesViewModel.sendCoinsJob(user: SimpleUserDto, amount: Long, reason: String) {
    viewModelScope.launch {
        when (val res = repo.transferStock(user.id, amount, reason)) {
            is ApiSuccess -> {
                val newStock = res.data
                // When the server returns no stock, it is estimated locally. For example, stock
                // 100 and amount 30 gives 70, and amount 150 gives 0 because of the floor at zero.
                _state.update {
                    it.copy(
                            selectedUser = null,
                            sending = false,
                            // Without a stock value from the server, estimate it locally
                            stock = newStock ?: (it.stock - amount).coerceAtLeast(0L),
                            message = "Coins sent to ${user.username}"
                    )
                }
                // This refresh is launched separately after the first update, so the server's
                // stock replaces the local estimate when it arrives. The status and ledger
                // refreshes run independently of each other.
                this@sendCoinsJob.viewModelScope.launch {
                    when (val statusRes = repo.fetchCoinSellerStatus()) {
                        is ApiSuccess ->
                                _state.update {
                                    it.copy(
                                            isLoading = false,
                                            stock = statusRes.data.stockCoins,
                                            canSell = statusRes.data.canSell
                                    )
                                }
                        ApiLoading -> {}
                        is ApiError ->
                                _state.update {
                                    it.copy(
                                            isLoading = false,
                                            message = statusRes.message
                                    )
                                }
                    }
                }
                this@sendCoinsJob.viewModelScope.launch {
                    when (val ledgerRes = repo.fetchCoinLedger()) {
                        is ApiSuccess -> _state.update { it.copy(ledger = ledgerRes.data) }
                        ApiLoading -> {}
                        is ApiError -> {}
                    }
                }
            }
            // On error the selected user stays set; a later selectUser call clears sendError.
            ApiLoading -> {}
            is ApiError ->
                    _state.update { it.copy(sending = false, sendError = res.message) }
        }
    }
}
