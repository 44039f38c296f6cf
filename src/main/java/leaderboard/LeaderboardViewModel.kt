package leaderboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.leaderboard.LeaderboardBoard
import app.leaderboard.LeaderboardPeriod
import app.remote.api.LiveApiHolder2
import app.datastore.SessionRepository
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LeaderboardViewModel(private val repo: LiveApiHolder2, private val session: SessionRepository) : ViewModel() {
    private val _uiState: MutableStateFlow<LeaderboardUiState>
    val uiState: StateFlow<LeaderboardUiState>
    private var loadJob: Job? = null

    init {
        // Starts as loading on the hosts daily board. This must be assigned before loadLeaderboard
        // runs, because that call reads it.
        this._uiState = MutableStateFlow(LeaderboardUiState(LeaderboardBoard.HOSTS, LeaderboardPeriod.DAILY, emptyList(), true, null))
        this.uiState = _uiState
        loadLeaderboard()
    }

    fun loadLeaderboard(): Job {
        loadJob?.cancel()
        return viewModelScope.launch {
            // Board and period are read once at launch, so later changes apply only on the next
            // call.
            val state = _uiState.value
            // Boards are matched by their declaration order.
            val result = when (state.board.ordinal) {
                0 -> repo.hostsLeaderboard(state.period.key)
                1 -> repo.giftersLeaderboard(state.period.key)
                // The global, PK and country boards take no period.
                2 -> repo.globalLeaderboard()
                3 -> repo.pkLeaderboard()
                4 -> {
                    // Falls back to "IN" when the session has no country or reading it fails.
                    val country = runCatching { session.countryCode.first() }.getOrNull()
                    repo.countryLeaderboard(country ?: "IN")
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // On error the previous entries stay. Any other result type leaves the state
            // untouched.
            if (result is ApiSuccess) {
                _uiState.update { it.copy(entries = result.data, loading = false, error = null) }
            } else if (result is ApiError) {
                _uiState.update { it.copy(loading = false, error = result.message) }
            }
        }.also { loadJob = it }
    }

    /** Switches the period: the old period's rows go at once and loading shows until the new ones arrive. */
    fun selectPeriod(period: LeaderboardPeriod) {
        _uiState.update { it.copy(period = period, entries = emptyList(), loading = true) }
        loadLeaderboard()
    }

    /** Switches the board, like [selectPeriod]: the old board's rows go at once and loading shows until the new ones arrive. */
    fun selectBoard(board: LeaderboardBoard) {
        _uiState.update { it.copy(board = board, entries = emptyList(), loading = true) }
        loadLeaderboard()
    }

    /** Loads the current board again, e.g. after an error; loading shows meanwhile. */
    fun retry() {
        _uiState.update { it.copy(loading = true) }
        loadLeaderboard()
    }
}
