package app.earnings.ui

import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

/** Fetches the current user and records whether they are a host. */
suspend fun RewardsLoadCoroutine(viewModel: HostTasksViewModel) {
    val result = viewModel.auth.checkBanStatus()
    if (result is ApiSuccess) {
        // On failure isHost stays null, meaning not yet known.
        viewModel._state.update { it.copy(isHost = result.data.isHost) }
    }
}
