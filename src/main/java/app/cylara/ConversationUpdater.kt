package app.cylara

import app.result.ApiSuccess
import app.result.ApiError
import kotlinx.coroutines.flow.update

/** Starts a conversation with the peeked user and opens it, or shows the error. */
class ConversationUpdater(private val viewModel: CylaRaViewModel) {
    suspend operator fun invoke() {
        // Without a peeked user there is nothing to start, so state stays unchanged.
        val peek = viewModel.state.value.peekUser ?: return
        // Success clears the peek and pairs the new conversation id with the peeked name. An error
        // keeps the peek.
        when (val r = viewModel.conversationRepository.startConversation(peek.id)) {
            is ApiSuccess -> viewModel.state.update { it.copy(peekUser = null, openConversation = r.data.id to peek.name) }
            is ApiError -> viewModel.state.update { it.copy(error = r.message) }
            else -> Unit
        }
    }
}
