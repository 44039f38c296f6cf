/*
 * Keeps a tier state flow and fills it by running loadTiers in the view model scope, once at
 * creation and again on each load call.
 */
package app.earnings.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.api.HostRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WithdrawViewModel(val repo: HostRepository) : ViewModel() {

    /**
     * Starts from HostTiersUiState(null, true, null); screens read it through the read-only
     * uiState.
     */
    internal val _uiState = MutableStateFlow(HostTiersUiState(null, true, null))
    val uiState: StateFlow<HostTiersUiState> = _uiState

    init {
        viewModelScope.launch { loadTiers(this@WithdrawViewModel) }
    }

    /** Loads the tiers again, e.g. after an error. */
    fun load() {
        // Each call starts a separate coroutine and does not cancel earlier ones.
        viewModelScope.launch { loadTiers(this@WithdrawViewModel) }
    }
}
