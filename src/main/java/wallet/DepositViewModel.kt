/*
 * Holds the deposit screen state in a MutableStateFlow and exposes both repositories to the
 * top-level suspend functions that read and update that state. init, load and submit each launch
 * one of those functions in viewModelScope, so their work is cancelled when the view model is
 * cleared.
 */
package wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.api.SeatRepository
import app.remote.api.TextRequestFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DepositViewModel(
    deposits: TextRequestFactory,
    wallet: SeatRepository,
) : ViewModel() {

    val depositRepository = deposits
    val walletRepository = wallet

    /**
     * The arguments are positional, so their order must match the UpiDepositUiState constructor.
     */
    val uiState = MutableStateFlow(UpiDepositUiState(null, 0L, null, "", null, true, false, null, null, null))
    /**
     * This is the same flow object as uiState, so an update through either name is seen through
     * both.
     */
    val _uiState = uiState

    fun clearError() {
        // Clears info2 along with error.
        _uiState.update { it.copy(error = null, info2 = null) }
    }

    /** Reloads the deposit details and the balance. */
    fun load() {
        viewModelScope.launch { loadInitialState(this@DepositViewModel) }
    }

    /** Sends the selected package, UTR and proof screenshot as a deposit. */
    fun submit() {
        viewModelScope.launch { depositProofUploader(this@DepositViewModel) }
    }

    init {
        // Loads on creation, exactly as load() does.
        viewModelScope.launch { loadInitialState(this@DepositViewModel) }
    }

    private companion object
}
