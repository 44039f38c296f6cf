/*
 * Fetches the wallet summary and copies its earning balance into the owner's diamonds field.
 */
package app.earnings.ui

import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.WalletSummaryDto
import kotlinx.coroutines.flow.update

class LoadEarningBalanceCoroutine(private val owner: HostWithdrawViewModel) {
    suspend operator fun invoke() {
        // Any result other than ApiSuccess returns quietly and leaves diamonds unchanged.
        val success = owner.seatRepository.load() as? ApiSuccess<*> ?: return
        owner._uiState.update { it.copy(diamonds = (success.data as WalletSummaryDto).earningBalance) }
    }
}
