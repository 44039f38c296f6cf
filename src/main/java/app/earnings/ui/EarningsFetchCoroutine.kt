package app.earnings.ui

import androidx.lifecycle.viewModelScope
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Submits a withdrawal and records the outcome in the withdraw state. */
suspend fun EarningsFetchCoroutine(
    viewModel: HostWithdrawViewModel,
    exchangeRateAmountMYR: Long,
    accountDetails: String,
    accountFields: Map<String, String>?,
    includeCoinPackHint: Boolean,
) {
    val result = viewModel.repository.withdraw(exchangeRateAmountMYR, accountDetails, accountFields, includeCoinPackHint)
    if (result is ApiSuccess) {
        // done is set before the balance reload begins.
        viewModel._uiState.update { it.copy(submitting = false, done = true) }
        // Reload the balance after a successful withdrawal.
        viewModel.viewModelScope.launch { LoadEarningBalanceCoroutine(viewModel)() }
    } else if (result is ApiError) {
        // Only the message is kept; submitting is cleared on both outcomes so the form can be sent
        // again.
        viewModel._uiState.update { it.copy(submitting = false, error = result.message) }
    }
}
