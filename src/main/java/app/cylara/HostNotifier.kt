package app.cylara

import app.result.ApiError
import app.result.ApiSuccess
import app.remote.api.FetchRoomCall2

/**
 * Host notifier.
 */
suspend fun HostNotifier(viewModel: CylaRaViewModel) {
    // On error, the server message becomes the notice and handRaised keeps its old value.
    when (val result = safeApiCall(FetchRoomCall2(viewModel.repository, viewModel.roomId))) {
        is ApiError -> {
            viewModel.state.update { it.copy(notice = result.message) }
        }
        is ApiSuccess -> {
            viewModel.state.update {
                // handRaised is set only after the call succeeds.
                it.copy(handRaised = true, notice = "The host has been notified")
            }
        }
        else -> {}
    }
}
