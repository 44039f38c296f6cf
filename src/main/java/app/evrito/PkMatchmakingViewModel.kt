package app.evrito

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.api.StoreRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PkMatchmakingViewModel(internal val repository: StoreRepository) : ViewModel() {

    @JvmField internal val uiState = MutableStateFlow(PkMatchmakingUiState())
    /**
     * At most one poller job. It is cancelled when leaving and when the model is cleared.
     */
    internal var timeoutJob: Job? = null
    internal var currentMatchId: Int? = null
    val publicState: StateFlow<PkMatchmakingUiState> = uiState

    init {
        viewModelScope.launch { loadPkEvents() }
    }

    /**
     * Clears the old error at once, so a retry never shows a stale message while the request runs.
     */
    fun startSearch() {
        uiState.update { it.copy(searching = true, error = null) }
        viewModelScope.launch { matchSearch() }
    }

    /**
     * Stop waiting for an opponent. Cancels the matchmaking timeout, clears the
     * pending invite and cancels the given match, or else the current one if known.
     */
    fun leaveMatch(cleanlyMatchId: Int? = null) {
        timeoutJob?.cancel()
        timeoutJob = null
        // Read the id before clearing currentMatchId, or the fallback would always be null.
        val id = cleanlyMatchId ?: currentMatchId
        currentMatchId = null
        uiState.update { it.copy(searching = false, invitedName = null) }
        // With no known match there is nothing to cancel remotely, so only local state resets.
        if (id != null) {
            viewModelScope.launch { PkMatchCancelAction(this@PkMatchmakingViewModel, id).run() }
        }
    }

    /** The "Find an opponent" button: starts the search. */
    fun findOpponent() = startSearch()

    /** The "Cancel search" button: stops waiting and cancels the current match. */
    fun cancelSearch() = leaveMatch()

    override fun onCleared() {
        timeoutJob?.cancel()
    }

    internal companion object {
        val activeStatuses = setOf("searching", "pending")
    }
}
