/*
 * Calls PkMatchFetchAction with false for the current pkId. On success it marks the battle ended
 * and finished and records the winnerId. On error it shows the message as a toast.
 */
package app.evrito

import app.remote.api.PkMatchFetchAction
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

suspend fun refreshPkMatchJob(viewModel: EvriToViewModel) {
    when (val result = PkMatchFetchAction(
        viewModel.pkRepo,
        viewModel.pkId,
        false
    )) {
        is ApiSuccess -> {
            viewModel.uiStateFlow.update {
                it.copy(
                    status = "ended",
                    finished = true,
                    winnerId = result.data.winnerId
                )
            }
        }

        is ApiError -> viewModel.uiStateFlow.update { it.copy(toast = result.message) }
        else -> Unit
    }
    // The score poller is cancelled whatever the fetch returned, including on error.
    viewModel.fetchJob?.cancel()
}
