/*
 * Requests redemption info, optionally for an amount, and writes the result into the owner's UI
 * state.
 */
package app.earnings.ui

import app.result.ApiError
import app.result.ApiResult
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.RedemptionInfoDto
import kotlinx.coroutines.flow.update

class LoadRedemptionInfoCoroutine(private val amount: Long?, private val owner: HostWithdrawViewModel) {
    suspend operator fun invoke() {
        // Only a call with no amount raises loadingInfo; both result branches below clear it
        // again.
        if (amount == null) owner._uiState.update { it.copy(loadingInfo = true) }
        settingsEntry(owner.repository.getRedemptionInfo(amount))
    }

    private fun settingsEntry(result: ApiResult<RedemptionInfoDto>) {
        // Success replaces info, quote and quoteError together; ApiError keeps the old info and
        // sets error; any other result changes nothing.
        when (result) {
            is ApiSuccess -> owner._uiState.update { it.copy(info = result.data, quote = result.data.quote, quoteError = result.data.quoteError, loadingInfo = false) }
            is ApiError -> owner._uiState.update { it.copy(loadingInfo = false, error = result.message) }
            else -> Unit
        }
    }
}
