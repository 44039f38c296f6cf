/*
 * Loads pages of rooms from GuestTimerRepository and publishes them as a single PartyUiState
 * StateFlow. Construction starts page 1, refresh reloads page 1, and appending loads extend the
 * existing list. A success or an error result clears all three loading flags.
 */
package app.live.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.api.GuestTimerRepository
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PartyViewModel(private val repo: GuestTimerRepository) : ViewModel() {
    /**
     * Starts with loading true for the first fetch; page and lastPage of 1 allow no further pages
     * until a response says otherwise.
     */
    private val _state = MutableStateFlow(
        PartyUiState(rooms = emptyList(), loading = true, refreshing = false, loadingMore = false, error = null, page = 1, lastPage = 1),
    )
    val state: StateFlow<PartyUiState> = _state

    init { loadRooms(page = 1, append = false) }

    fun refresh() {
        _state.update { it.copy(refreshing = true) }
        loadRooms(page = 1, append = false)
    }

    fun loadRooms(page: Int, append: Boolean) {
        if (append) _state.update { it.copy(loadingMore = true) }
        viewModelScope.launch {
            when (val result = repo.fetchRooms(page = page)) {
                is ApiSuccess -> {
                    val response = result.data
                    // Without meta, page and lastPage both fall back to the requested page, so
                    // appending stops; e.g. page 2 with no meta gives 2 of 2.
                    _state.update { current ->
                        current.copy(
                            rooms = if (append) current.rooms + response.data else response.data,
                            loading = false,
                            refreshing = false,
                            loadingMore = false,
                            error = null,
                            page = response.meta?.currentPage ?: page,
                            lastPage = response.meta?.lastPage ?: page,
                        )
                    }
                }
                is ApiError -> {
                    // A failed append sets error to null, so only first-page failures surface a
                    // message.
                    _state.update { current ->
                        current.copy(
                            loading = false,
                            refreshing = false,
                            loadingMore = false,
                            error = if (append) null else result.message,
                        )
                    }
                }
                else -> Unit
            }
        }
    }
}
