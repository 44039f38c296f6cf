package app.chat

import kotlinx.coroutines.flow.update

class SendReport(
    private val viewModel: ChatViewModel,
    private val reportedUserId: Int,
    private val reportReason: String,
) {
    suspend operator fun invoke() {
        // The toast is set only once sendReport has returned.
        viewModel.repo.sendReport(reportedUserId, reportReason)
        viewModel.state.update {
            it.copy(
                toast = "Report sent. Thank you.",
            )
        }
    }
}
