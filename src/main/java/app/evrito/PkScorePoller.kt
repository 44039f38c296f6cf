/*
 * Polls the PK score every 2 seconds, starting after a first 2-second wait, and merges each
 * successful result into the UI state. Failed fetches are skipped. The loop stops when the scope
 * is cancelled or the status becomes "ended", which calls finishBattle.
 */
package app.evrito

import app.result.ApiSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.pkScorePoller(viewModel: EvriToViewModel) {
    if (!isActive) return
    delay(2000L)
    while (true) {
        when (val r = viewModel.pkRepo.fetchScore(viewModel.pkId)) {
            is ApiSuccess -> {
                val s = r.data
                // A missing secondsLeft falls back to the previous value minus the 2-second
                // interval, e.g. 30 becomes 28; a missing status keeps the old one.
                viewModel.uiStateFlow.update {
                    it.copy(
                        scoreA = s.scoreA,
                        scoreB = s.scoreB,
                        secondsLeft = s.secondsLeft ?: it.secondsLeft?.minus(2),
                        status = s.status ?: it.status
                    )
                }
                if (s.status == "ended") {
                    viewModel.finishBattle(); return
                }
            }
            else -> Unit
        }
        if (!isActive) return
        delay(2000L)
    }
}
