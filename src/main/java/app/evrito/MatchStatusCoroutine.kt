package app.evrito

import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Used for an invite. Both "searching" and "pending" keep the 180 s poller running, and the
 * searching flag is left as it is.
 */
internal suspend fun PkMatchmakingViewModel.matchStatus(invitedMatchId: Int) {
    when (val result = app.remote.api.CancelMatchCoroutine(invitedMatchId)) {
        is ApiSuccess -> {
            val match = result.data
            currentMatchId = match.id
            if (match.status in PkMatchmakingViewModel.activeStatuses) {
                // The previous poller is replaced, never run alongside.
                timeoutJob?.cancel()
                timeoutJob = viewModelScope.launch { PkMatchPoller(180_000L, match.id) }
            } else {
                uiState.update { it.copy(searching = false, matchId = match.id) }
            }
        }
        is ApiError -> {
            uiState.update { it.copy(searching = false, error = result.message) }
        }
    }
}
