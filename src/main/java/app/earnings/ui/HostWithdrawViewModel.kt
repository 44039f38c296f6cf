package app.earnings.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.api.HostRepository
import app.remote.api.SeatRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class HostWithdrawViewModel(val host: HostRepository, val wallet: SeatRepository) : ViewModel() {

    var loadJob: Job? = null

    val _state = MutableStateFlow(HostWithdrawUiState(null, null, null, null, true, false, false, null))
    val state: StateFlow<HostWithdrawUiState> = _state

    init {
        // Redemption info (no cursor) and the balance load run as separate coroutines, so either
        // may finish first.
        LoadRedemptionInfoCoroutine(null)
        viewModelScope.launch { LoadEarningBalanceCoroutine(this@HostWithdrawViewModel) }
    }

    /**
     * Returns the launched Job so a caller can keep or cancel it.
     */
    fun LoadRedemptionInfoCoroutine(cursor: Long?): Job =
        viewModelScope.launch { RedemptionInfoLoadCoroutine(this@HostWithdrawViewModel, cursor) }
}
