/*
 * Owns the wallet state flow and runs walletRefreshCoroutine in viewModelScope, once on creation
 * and again on every refresh call. Neither path sets refreshing to true itself; each run only
 * clears it along with loading.
 */
package wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.api.SeatRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class WalletViewModel(repo: SeatRepository) : ViewModel() {

    val repository = repo

    val uiState = MutableStateFlow(
        WalletUiState(
            summary = null,
            transactions = emptyList(),
            loading = true,
            refreshing = false,
            error = null,
        ),
    )
    /**
     * This is the same flow object as uiState, not a copy.
     */
    val _uiState = uiState

    init {
        viewModelScope.launch { walletRefreshCoroutine(this@WalletViewModel) }
    }

    /** Loads the wallet summary and transactions again, as on creation. */
    fun refresh() {
        viewModelScope.launch { walletRefreshCoroutine(this@WalletViewModel) }
    }
}
