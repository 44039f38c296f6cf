package app.evrito

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import app.result.ApiResult

/**
 * Polls a match every 2 seconds until it leaves its active states.
 * Gives up after [timeoutMillis]: the match is then cancelled and an error is shown.
 */
class PkMatchPoller(
    private val scope: CoroutineScope,
    private val timeoutMillis: Long,
    private val viewModel: PkMatchmakingViewModel,
    private val matchId: Int,
) {
    suspend fun run() {
        var elapsed = 0L
        // elapsed counts only the delays and not request time, so the real wait runs longer. With
        // 30_000 the loop makes at most 15 polls. With 0 it never polls and cancels at once.
        while (scope.isActive && elapsed < timeoutMillis) {
            // The delay comes before the request, so the first check happens two seconds after
            // start.
            delay(2_000)
            elapsed += 2_000

            when (val result = viewModel.repository.fetchPk(matchId)) {
                is ApiResult.Success -> {
                    // Only a successful result with a non-active status ends early; errors and
                    // other results keep polling.
                    if (result.data.status !in PkMatchmakingViewModel.activeStatuses) {
                        // The match is no longer active: stop searching and keep its id.
                        viewModel.uiState.update {
                            it.copy(searching = false, matchId = matchId, invitedName = null)
                        }
                        return
                    }
                }
                is ApiResult.Error -> Log.d("PkMatchmaking", "still waiting: ${result.message}")
                else -> Unit
            }
        }
        // If the scope was cancelled, the match is not cancelled and the state is left as it is.
        if (!scope.isActive) return

        // No answer in time: cancel the match and show an error.
        viewModel.repository.cancelMatch(matchId)
        viewModel.currentMatchId = null
        // Read before the update clears invitedName, so the error can still name the host.
        val invitee = viewModel.uiState.value.invitedName
        viewModel.uiState.update {
            it.copy(
                searching = false,
                invitedName = null,
                error = if (invitee != null) {
                    "$invitee did not accept the challenge."
                } else {
                    "No opponent found right now. Please try again."
                },
            )
        }
    }
}
