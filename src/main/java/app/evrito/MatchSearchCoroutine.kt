/*
 * Requests a match and records its id. A match still "searching" starts a PkMatchPoller with
 * 60_000L; otherwise the match id is published at once. Errors are logged and put in the error
 * field.
 */
package app.evrito

import android.util.Log
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal suspend fun PkMatchmakingViewModel.matchSearch() {
    when (val result = repository.requestMatch()) {
        is ApiSuccess -> {
            val match = result.data
            currentMatchId = match.id
            if (match.status == "searching") {
                uiState.update { it.copy(searching = true) }
                // Cancelling first keeps at most one poller in timeoutJob when a search is
                // restarted.
                timeoutJob?.cancel()
                timeoutJob = viewModelScope.launch { PkMatchPoller(this, 60_000L, this@matchSearch, match.id).run() }
            } else {
                uiState.update { it.copy(searching = false, matchId = match.id) }
            }
        }
        is ApiError -> {
            Log.w("PkMatchmaking", "pk/request failed: ${result.message}")
            uiState.update { it.copy(searching = false, error = result.message) }
        }
        else -> Unit
    }
}
