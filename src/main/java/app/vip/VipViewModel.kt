/*
 * Holds the VIP screen state in one mutable state flow, filled from the VIP and wallet
 * repositories at creation and on each loadVipData call; the purchase and cancel extensions write
 * to the same flow.
 */
package app.vip

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.api.SeatRepository
import app.remote.api.VipRepository
import app.result.ApiError
import app.result.ApiLoading
import app.result.ApiSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VipViewModel(
    val vip: VipRepository,
    val wallet: SeatRepository,
) : ViewModel() {
    /**
     * Starts with empty lists, no status or selection, zero balance and loading set, so the screen
     * shows loading until the plans request finishes.
     */
    val mutableState = MutableStateFlow(VipUiState(emptyList(), null, emptyList(), null, 0L, true, false, false, null, null))
    val state: StateFlow<VipUiState> = mutableState

    init { loadVipData() }

    fun resetState() {
        mutableState.update { it.copy(error = null, info = null) }
    }

    fun openTopUpModal() {
        mutableState.update { it.copy(topUp = true) }
    }

    // Loads plans, status, wallet balance and history one after another.
    fun loadVipData() = viewModelScope.launch {
        when (val res = vip.getPlans(false)) {
            is ApiSuccess -> mutableState.update { it.copy(plans = res.data, selectedPlanId = it.selectedPlanId ?: res.data.firstOrNull()?.id, loading = false, error = null) }
            ApiLoading -> {}
            is ApiError -> mutableState.update { it.copy(loading = false, error = res.message) }
        }
        // Failures from here on are ignored, leaving the earlier status, balance and history in
        // place.
        when (val res = vip.getStatus()) {
            is ApiSuccess -> mutableState.update { it.copy(status = res.data) }
            ApiLoading -> {}
            is ApiError -> {}
        }
        when (val res = wallet.load()) {
            is ApiSuccess -> mutableState.update { it.copy(balance = res.data.coinBalance) }
            ApiLoading -> {}
            is ApiError -> {}
        }
        when (val res = vip.getHistory()) {
            is ApiSuccess -> mutableState.update { it.copy(history = res.data) }
            ApiLoading -> {}
            is ApiError -> {}
        }
    }

}
