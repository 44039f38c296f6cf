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
internal suspend fun PkMatchmakingViewModel.matchStatus(invitedHostId: Int) {
    when (val result = repository.invite(invitedHostId)) {
        is ApiSuccess -> {
            val match = result.data
            currentMatchId = match.id
            if (match.status in PkMatchmakingViewModel.activeStatuses) {
                // The previous poller is replaced, never run alongside.
                timeoutJob?.cancel()
                timeoutJob = viewModelScope.launch { PkMatchPoller(this, 180_000L, this@matchStatus, match.id).run() }
            } else {
                uiState.update { it.copy(searching = false, matchId = match.id) }
            }
        }
        is ApiError -> {
            uiState.update { it.copy(searching = false, error = result.message) }
        }
        else -> Unit
    }
}
