/*
 * Sends a room message and updates the message list from the reply; a failure shows as a toast.
 */
package app.cylara

import app.network.safeDataCall
import app.remote.api.SendRoomMessageCall
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

private suspend fun sendMessage(viewModel: CylaRaViewModel, text: String, lastMessageId: Long) {
    // Only success and error change state. Any other result leaves the message with lastMessageId
    // in place.
    when (val result = safeDataCall(SendRoomMessageCall(viewModel.repository, roomId = viewModel.roomId, text = text))) {
        is ApiSuccess -> {
            CylaRaViewModel.removeMessage(viewModel, lastMessageId)
            viewModel.mergeMessages(result.data)
        }
        is ApiError -> {
            // Removed on failure too, so the list never keeps that message after an error.
            CylaRaViewModel.removeMessage(viewModel, lastMessageId)
            viewModel.state.update { it.copy(toast = result.message) }
        }
        else -> Unit
    }
}
