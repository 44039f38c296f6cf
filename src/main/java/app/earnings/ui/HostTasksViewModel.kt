/*
 * Holds the host-rewards screen state in one StateFlow and fills it from four HostRepository
 * reads, which run one after another. Construction starts a first load with the loading flag set.
 * It also starts a loop that re-reads every 30 seconds without touching the flag, and load()
 * repeats the flagged path on demand. Only the status read reports errors; failed level, task and
 * today reads leave earlier values in place.
 */
package app.earnings.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.formatCount
import app.remote.api.AuthRepository
import app.remote.api.HostRepository
import app.result.ApiError
import app.result.ApiLoading
import app.result.ApiSuccess
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class HostTasksViewModel(
    private val host: HostRepository,
    val auth: AuthRepository
) : ViewModel() {

    internal val _state = MutableStateFlow(HostRewardsUiState())
    /**
     * Callers get a read-only view, and every write goes through update, which copies from the
     * latest state.
     */
    val state: StateFlow<HostRewardsUiState> = _state

    companion object {
        // Interval between silent background refreshes.
        private const val PAYOUT_REFRESH_MS = 30_000L
    }

    init {
        viewModelScope.launch { RewardsLoadCoroutine(this@HostTasksViewModel) }
        // First load runs with the loading flag set.
        viewModelScope.launch {
            _state.update { it.copy(loading = true, error = null) }
            loadDashboard()
            // The flag clears only after all four reads have returned, whether they succeeded or
            // not.
            _state.update { it.copy(loading = false) }
        }
        // Background loop: silent refresh unless the user is known not to be a host.
        viewModelScope.launch {
            while (isActive) {
                delay(PAYOUT_REFRESH_MS)
                // A null isHost, not yet known, still refreshes; only an explicit false skips the
                // tick.
                if (_state.value.isHost != false) {
                    // This runs as a separate coroutine, so the timer does not wait for the reads,
                    // and a load slower than 30 seconds can overlap the next one.
                    viewModelScope.launch { loadDashboard() }
                }
            }
        }
    }

    /** Re-reads every host-reward surface. Any rewards in `justIssued` are
     *  surfaced as a toast with their combined coin amount. */
    private suspend fun loadDashboard() {
        when (val r = host.current()) {
            is ApiSuccess -> {
                _state.update { it.copy(status = r.data, error = null) }
                val fresh = r.data.justIssued
                if (!fresh.isNullOrEmpty()) {
                    // Rewards of 5 and 20 coins sum to 25, which goes to formatCount; a later
                    // batch replaces this toast.
                    val total = fresh.sumOf { it.coins }
                    _state.update {
                        it.copy(
                            toast = "+${formatCount(total)} coins earned!"
                        )
                    }
                }
            }
            ApiLoading -> {}
            is ApiError -> _state.update { it.copy(error = r.message) }
        }

        when (val r = host.taskLevel()) {
            is ApiSuccess -> _state.update { it.copy(level = r.data) }
            ApiLoading -> {}
            is ApiError -> {}
        }
        when (val r = host.tasks()) {
            is ApiSuccess -> _state.update {
                it.copy(ladder = r.data.levels, performance = r.data.performance)
            }
            ApiLoading -> {}
            is ApiError -> {}
        }
        when (val r = host.today()) {
            is ApiSuccess -> _state.update { it.copy(today = r.data) }
            ApiLoading -> {}
            is ApiError -> {}
        }
    }

    /** Reloads every host-reward surface with the loading flag set, as the first load does. */
    fun load() {
        viewModelScope.launch {
            _state.update { it.copy(loading = true, error = null) }
            loadDashboard()
            _state.update { it.copy(loading = false) }
        }
    }

    /**
     * Only error and toast are cleared; loaded data stays.
     */
    fun reset()  { _state.update { it.copy(error = null, toast = null) } }
}
