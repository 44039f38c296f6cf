package app.evrito

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.api.StoreRepository
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Manages live state for the PK list screen.
 *
 * On creation it loads the first page of battles (a failure shows as [PkListUiState.error])
 * and then the leaderboard, of which the first 10 entries are kept.
 *
 * The screen collects [uiState] and never holds or mutates StateFlow directly.
 */
class PkListViewModel(private val repo: StoreRepository) : ViewModel() {

    private val _uiState = MutableStateFlow(PkListUiState())
    val uiState: StateFlow<PkListUiState> get() = _uiState

    init {
        viewModelScope.launch {
            // Runs once per instance and only ever loads page 1.
            val r = repo.fetchPkList(page = 1)
            if (r is ApiSuccess) {
                val page = r.data
                _uiState.update {
                    it.copy(battles = page.data, loading = false, refreshing = false, error = null)
                }
            } else if (r is ApiError) {
                // Earlier battles are kept and only the error message is set.
                _uiState.update {
                    it.copy(loading = false, refreshing = false, error = r.message)
                }
            }

            // The leaderboard is fetched after the battles whatever their outcome. A failure here
            // leaves it empty and sets no error.
            val top = repo.fetchSeatState()
            if (top is ApiSuccess) {
                // Fewer than 10 entries are kept as they are, null seats included.
                _uiState.update { it.copy(leaderboard = top.data.take(10)) }
            }
        }
    }

}
