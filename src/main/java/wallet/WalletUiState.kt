/*
 * Wallet screen state; summary stays null until a summary load succeeds.
 */
package wallet

import com.evmeto.live.data.remote.dto.TransactionDto
import com.evmeto.live.data.remote.dto.WalletSummaryDto

data class WalletUiState(
    val summary: WalletSummaryDto?,
    val transactions: List<TransactionDto>,
    val loading: Boolean,
    val refreshing: Boolean,
    val error: String?,
)
