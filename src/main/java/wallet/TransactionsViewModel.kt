/*
 * Loads transactions page by page from SeatRepository into one StateFlow, starting with page 1 on
 * creation. Page 1, which retry also uses, replaces the list and drives the loading flag. Later
 * pages append and drive loadingMore. Page numbers come from the response meta when present and
 * otherwise from the requested page. An error clears both flags and keeps the items already
 * loaded.
 */
package wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.api.SeatRepository
import app.result.ApiError
import app.result.ApiLoading
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.TransactionDto
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TransactionsViewModel(private val repo: SeatRepository) : ViewModel() {
    private val mutableState = MutableStateFlow(
        TransactionsUiState(
            transactions = emptyList<TransactionDto>(),
            page = 1,
            lastPage = 1,
            loading = true,
            loadingMore = false,
            error = null,
        )
    )
    val state: StateFlow<TransactionsUiState> = mutableState

    init {
        loadPage(1)
    }

    /**
     * Retry always restarts from page 1, replacing the whole list.
     */
    fun retry(): Job = loadPage(1)

    /**
     * Returns the launched Job so a caller can wait on or cancel this load.
     */
    fun loadPage(page: Int): kotlinx.coroutines.Job =
        viewModelScope.launch {
            if (page == 1) {
                mutableState.update { it.copy(loading = true, error = null) }
            } else {
                mutableState.update { it.copy(loadingMore = true) }
            }
            when (val result = repo.load(page)) {
                is ApiSuccess -> {
                    val data = result.data.data
                    val meta = result.data.meta
                    mutableState.update { currentState ->
                        currentState.copy(
                            transactions = if (page == 1) data else currentState.transactions + data,
                            page = meta?.currentPage ?: page,
                            lastPage = meta?.lastPage ?: page,
                            loading = false,
                            loadingMore = false,
                            error = null,
                        )
                    }
                }
                is ApiError -> mutableState.update { currentState ->
                    currentState.copy(
                        loading = false,
                        loadingMore = false,
                        error = result.message,
                    )
                }
                // ApiLoading leaves the flags exactly as they were set before the request.
                ApiLoading -> Unit
            }
        }
}
