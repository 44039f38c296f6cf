/*
 * Holds the earnings dashboard state and starts HostEarningsLoadCoroutine, which writes into the
 * public mutable flow while the screen reads the read-only view.
 */
package app.earnings.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.api.HostRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Host Earnings & Withdrawals dashboard.
 */
class HostEarningsViewModel(val repo: HostRepository) : ViewModel() {

    /**
     * These arguments match the state's defaults, so the screen starts in loading with no data.
     */
    val _state = MutableStateFlow(HostEarningsUiState(null, emptyList(), emptyList(), true, null))
    val state: StateFlow<HostEarningsUiState> = _state

    init {
        viewModelScope.launch { HostEarningsLoadCoroutine(this@HostEarningsViewModel) }
    }

    /** Loads the dashboard and both first pages again. */
    fun load() {
        viewModelScope.launch { HostEarningsLoadCoroutine(this@HostEarningsViewModel) }
    }
}
