/*
 * Loads the game catalogue and starts game streams. The constructor runs a first load. It then
 * reloads whenever AppState.pendingGamesSearch emits a query, storing that query as searchQuery
 * first. loadGames reads the category and search from _state when each request starts, so callers
 * change the state and then reload. launchGame turns a stream answer into streamUrl and
 * selectedGame, or puts the error text into pendingSearch. searchGamesCoroutine then shows that
 * text once and clears it.
 */
package app.game

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.api.GameRepository
import app.result.ApiError
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.GameDto
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GamesViewModel(val games: GameRepository) : ViewModel() {
    val _state = MutableStateFlow(
        GameListUiState(
            games = emptyList(),
            filteredGames = emptyList(),
            category = null,
            searchQuery = "",
            loading = true,
            error = null,
            launchingSlug = null,
            streamUrl = null,
            selectedGame = null,
            pendingSearch = null,
        ),
    )
    val uiState: StateFlow<GameListUiState> = _state
    /**
     * Holds the latest load; the next loadGames cancels it before requesting again.
     */
    private var loadJob: Job? = null

    init {
        loadGames()
        viewModelScope.launch {
            AppState.pendingGamesSearch.collect { q ->
                _state.update { it.copy(searchQuery = q) }
                loadGames()
            }
        }
    }

    /** Each load cancels the one before it, so a slower earlier answer can't replace the newer list. */
    fun loadGames(): Job = viewModelScope.launch {
        loadJob?.cancel()
        // This is the launch's own Job, so a later call cancels exactly this request.
        loadJob = coroutineContext.job
        _state.update { it.copy(loading = true, error = null) }
        // A blank query is sent as null, so an empty search box sends no search term.
        when (val r = games.load(_state.value.category, _state.value.searchQuery.takeIf { it.isNullOrBlank().not() })) {
            is ApiSuccess -> _state.update { it.copy(games = r.data, loading = false) }
            is ApiError -> _state.update { it.copy(error = r.message, loading = false) }
            else -> Unit
        }
    }

    fun selectCategory(category: String) {
        _state.update { it.copy(category = category) }
        loadGames()
    }

    suspend fun launchGame(game: GameDto) {
        // Requests the stream in full mode; success and error both clear launchingSlug, and any
        // other result leaves the state unchanged.
        when (val r = games.stream(game.slug, "full")) {
            is ApiSuccess -> _state.update {
                it.copy(launchingSlug = null, streamUrl = r.data.url, selectedGame = game)
            }
            is ApiError -> _state.update { it.copy(launchingSlug = null, pendingSearch = r.message) }
            else -> Unit
        }
    }
}
