package app.earnings.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.api.HostRepository
import app.remote.api.SeatRepository
import com.evmeto.live.data.remote.dto.WithdrawalMethod
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class HostWithdrawViewModel(val repository: HostRepository, val seatRepository: SeatRepository) : ViewModel() {

    var loadJob: Job? = null

    val _uiState = MutableStateFlow(WithdrawUiState(null, null, null, null, true, false, false, null))
    val state: StateFlow<WithdrawUiState> = _uiState

    init {
        // Redemption info (no cursor) and the balance load run as separate coroutines, so either
        // may finish first.
        loadInfo(null)
        viewModelScope.launch { LoadEarningBalanceCoroutine(this@HostWithdrawViewModel)() }
    }

    /**
     * Returns the launched Job so a caller can keep or cancel it.
     */
    fun loadInfo(cursor: Long?): Job =
        viewModelScope.launch { LoadRedemptionInfoCoroutine(cursor, this@HostWithdrawViewModel)() }

    /** The method whose saved details the next request sends, once the host picks them. */
    val usingSavedFor = MutableStateFlow<String?>(null)

    /** Picks [method]'s saved details for the request ("Use these details"). */
    fun useSavedDetails(method: WithdrawalMethod) {
        usingSavedFor.value = method.key
    }

    /** Sends the withdrawal; the caller marks the state submitting first. */
    suspend fun submitWithdrawal(amount: Long, method: String, details: Map<String, String>?, saveDetails: Boolean) =
        EarningsFetchCoroutine(this, amount, method, details, saveDetails)
}
