/*
 * Sends the trimmed text as a "text" message to the view model's current conversation. Either
 * outcome clears sending: on success the returned message is added to the end of the thread, and
 * on an error its message becomes the toast.
 */
package app.chat

import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

class SendMessage(
    private val viewModel: ChatViewModel,
    private val messageText: String,
) {
    suspend operator fun invoke() {
        val text = messageText.trim()
        when (val result = viewModel.repo.sendMessage(viewModel.conversationId, "text", text, null)) {
            is ApiSuccess ->
                viewModel.state.update {
                    it.copy(
                        sending = false,
                        messages = it.messages + result.data,
                    )
                }
            is ApiError ->
                viewModel.state.update {
                    it.copy(
                        sending = false,
                        toast = result.message,
                    )
                }
            else -> Unit
        }
    }
}
