package app.chat

import kotlinx.coroutines.flow.update

/** Loads the current user and the first page of the thread, then marks the thread read. */
class MarkReadAction(
    private val viewModel: ChatViewModel,
    private val conversationId: Int,
) {
    suspend operator fun invoke() {
        viewModel.state.update {
            it.copy(
                myUserId = viewModel.session.currentUserId(),
                loading = true,
            )
        }
        // Runs after the first page load finishes, whether that load succeeded or failed.
        viewModel.fetchPage(page = 1, prepend = false)
        viewModel.repo.markRead(conversationId)
    }
}
