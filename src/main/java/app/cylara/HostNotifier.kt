/*
 * Calls the room endpoint for the current room through safeApiCall; an error puts its message in
 * the toast, while success sets handRaised and shows a confirmation toast.
 */
package app.cylara

import app.network.safeApiCall
import kotlinx.coroutines.flow.update
import app.result.ApiError
import app.result.ApiSuccess
import app.remote.api.fetchRoomCall2

/**
 * Host notifier.
 */
suspend fun HostNotifier(viewModel: CylaRaViewModel) {
    when (val result = safeApiCall { viewModel.repository.fetchRoomCall2(viewModel.roomId) }) {
        is ApiError -> {
            viewModel.state.update { it.copy(toast = result.message) }
        }
        is ApiSuccess -> {
            viewModel.state.update {
                it.copy(handRaised = true, toast = "The host has been notified")
            }
        }
        else -> {}
    }
}
