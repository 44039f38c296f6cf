package app.chat

import app.result.ApiError
import kotlinx.coroutines.flow.update

class SendReport(
    private val viewModel: ChatViewModel,
    private val reportedUserId: Int,
    private val reportReason: String,
) {
    suspend operator fun invoke() {
        // The toast is set only once sendReport has returned: the server's message when it refused.
        val result = viewModel.repo.sendReport(reportedUserId, reportReason)
        viewModel.state.update {
            it.copy(
                toast = if (result is ApiError) result.message else "Report sent. Thank you.",
            )
        }
    }
}
