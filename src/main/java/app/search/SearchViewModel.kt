/*
 * Turns query edits into debounced searches and publishes the results through a state flow. Each
 * edit stores the query, cancels the pending job and, unless the query is blank, launches a new
 * job that calls runSearch after the delay. runSearch tries the combined search first and falls
 * back to separate user and room searches on error.
 */
package app.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.api.LiveApiHolder2
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SearchViewModel(private val repo: LiveApiHolder2) : ViewModel() {

    private val _uiState = MutableStateFlow(SearchUiState("", emptyList(), emptyList(), emptyList(), false, false, null))
    val uiState: StateFlow<SearchUiState> = _uiState

    private var searchJob: Job? = null

    fun onQueryChanged(q: String) {
        _uiState.update { it.copy(query = q) }
        // Cancelling the previous job means that typing "ab" and then "abc" within 300 ms searches
        // only "abc".
        searchJob?.cancel()
        if (q.isBlank()) {
            // A blank query clears the results and both flags but leaves any earlier error in
            // place.
            _uiState.update { it.copy(users = emptyList(), hosts = emptyList(), rooms = emptyList(), searching = false, searched = false) }
            return
        }
        searchJob = viewModelScope.launch {
            SearchDebounceJob(this@SearchViewModel, q).invoke()
        }
    }

    // ── Helpers ───────────────────────────────────────────────────────────────
    internal suspend fun runSearch(query: String) {
        if (query.isBlank()) return
        // The searching flag is raised and the old error is dropped before the network call, so
        // the screen shows progress while the call runs.
        _uiState.update { it.copy(searching = true, error = null) }
        val r = repo.search(query)
        when (r) {
            is ApiSuccess -> _uiState.update { state ->
                state.copy(users = r.data.users, hosts = r.data.hosts, rooms = r.data.rooms, searching = false, searched = true)
            }
            is ApiError -> {
                // Fallback: try individual search endpoints
                val uR = repo.searchUsers(query)
                val rR = repo.searchRooms(query)
                // Each list falls back to empty when its own call fails, and hosts are cleared on
                // this path.
                val users = (uR as? ApiSuccess)?.data?.data ?: emptyList()
                val rooms = (rR as? ApiSuccess)?.data?.data ?: emptyList()
                // The combined search's message is shown only when the user search also failed; a
                // failed room search alone leaves no error.
                _uiState.update { state ->
                    state.copy(
                        users = users, hosts = emptyList(), rooms = rooms, searching = false, searched = true,
                        error = if (uR is ApiError) r.message else null,
                    )
                }
            }
            else -> Unit
        }
    }
}
