/*
 * Holds the coin sales screen state in one StateFlow and fills it from CoinSellerRepository.
 * Construction starts two independent loads, seller status and ledger. Each load writes only its
 * own fields through update, so they can finish in either order. search debounces queries and
 * keeps at most one search running. selectUser sets the chosen recipient, and the sendCoinsJob
 * extension reads repo and _state to perform the transfer.
 */
package app.coins.sales

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.api.CoinSellerRepository
import app.result.ApiError
import app.result.ApiLoading
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.SimpleUserDto
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CoinSalesViewModel(
        internal val repo: CoinSellerRepository
) : ViewModel() {

    /**
     * Internal rather than private so the sendCoinsJob extension in the same package can write it.
     */
    internal val _state = MutableStateFlow(CoinSellerUiState(true, false, 0L, "", false, null, emptyList(), null, false, null, null))
    val state: StateFlow<CoinSellerUiState> = _state

    private var searchJob: Job? = null

    init {
        loadStatus()
        loadLedger()
    }

    private fun loadStatus() {
        viewModelScope.launch {
            when (val res = repo.fetchCoinSellerStatus()) {
                is ApiSuccess ->
                        _state.update {
                            it.copy(
                                    isLoading = false,
                                    canSell = res.data.canSell,
                                    stock = res.data.stockCoins
                            )
                        }
                ApiLoading -> {}
                is ApiError ->
                        _state.update {
                            // Errors end loading but leave canSell and stock at their previous
                            // values.
                            it.copy(isLoading = false, message = res.message)
                        }
            }
        }
    }

    private fun loadLedger() {
        viewModelScope.launch {
            when (val res = repo.fetchCoinLedger()) {
                is ApiSuccess -> _state.update { it.copy(ledger = res.data) }
                ApiLoading -> {}
                is ApiError -> {}
            }
        }
    }

    /**
     * The query is stored before any check, so the state always holds what was typed. For example,
     * typing "ab" and then "abc" within 400 ms cancels the first job during its delay, so only
     * "abc" reaches the repository.
     */
    fun search(q: String) {
        _state.update {
            it.copy(query = q)
        }
        searchJob?.cancel()
        val cleaned = q.trim()
        // A trimmed query under two characters, such as " a ", clears the results. Cancelling the
        // job first keeps a pending search from refilling them.
        if (cleaned.length < 2) {
            _state.update { it.copy(isSearching = false, searchResults = null) }
            return
        }
        searchJob =
                viewModelScope.launch {
                    // Debounce typing before hitting the repository
                    delay(400)
                    _state.update { it.copy(isSearching = true) }
                    when (val res = repo.fetchPagedResponse(cleaned)) {
                        is ApiSuccess ->
                                _state.update {
                                    it.copy(
                                            isSearching = false,
                                            searchResults = res.data
                                    )
                                }
                        ApiLoading -> {}
                        is ApiError ->
                                _state.update {
                                    // A failed search keeps the earlier searchResults and only
                                    // reports the message.
                                    it.copy(isSearching = false, message = res.message)
                                }
                    }
                }
    }

    fun selectUser(user: SimpleUserDto?) {
        // Picking or clearing a recipient also drops any error left by an earlier send.
        _state.update { it.copy(selectedUser = user, sendError = null) }
    }
}
