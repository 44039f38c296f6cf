/*
 * Sends a chat message to a room and settles the local placeholder identified by messageId against
 * the server's answer.
 */
package app.evrito

import app.network.safeApiCall
import app.remote.api.sendRoomMessage
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

suspend fun loadRoomMessages(
    viewModel: EvriToViewModel,
    roomId: Int,
    message: String,
    messageId: Long
) {
    when (val r = safeApiCall { sendRoomMessage(
        viewModel.liveRepo,
        roomId,
        message
    ) }) {
        is ApiSuccess -> {
            // The placeholder is removed before the returned messages are appended.
            viewModel.removeMessage(messageId)
            viewModel.appendMessages(r.data)
        }

        is ApiError -> {
            // On failure the placeholder is still removed and the error text becomes a toast; any
            // other result leaves the placeholder in place.
            viewModel.removeMessage(messageId)
            viewModel.uiStateFlow.update { it.copy(toast = r.message) }
        }

        else -> Unit
    }
}
