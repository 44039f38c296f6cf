/*
 * Holds the deposit history screen state and fills it with the first page from TextRequestFactory,
 * starting as soon as the view model is created. Each load first sets loading and clears the
 * error, then writes either the deposit list or the error message. An ApiLoading result leaves the
 * state untouched.
 */
package wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.api.TextRequestFactory
import app.result.ApiError
import app.result.ApiLoading
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.DepositDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DepositViewModel2(private val deposits: TextRequestFactory) : ViewModel() {
    private val mutableState: MutableStateFlow<DepositHistoryUiState> =
        MutableStateFlow(
            DepositHistoryUiState(emptyList(), true, null)
        )
    /**
     * The flow is exposed read-only, and only this class writes to mutableState.
     */
    val state: StateFlow<DepositHistoryUiState> = mutableState

    init {
        load()
    }

    /** Loads the first page of deposits; runs on creation and again on retry. */
    fun load() {
        viewModelScope.launch {
            mutableState.update { it.copy(loading = true, error = null) }
            val result = deposits.fetchPage(page = 1)
            when (result) {
                is ApiSuccess -> {
                    val list = (result.data.data as List<DepositDto>)
                    mutableState.update { it.copy(loading = false, deposits = list) }
                }
                is ApiError -> mutableState.update {
                    it.copy(loading = false, error = result.message)
                }
                ApiLoading -> Unit
            }
        }
    }
}
