package app.cylara

import app.network.safeCall
import app.remote.api.ReportContinuation
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

/**
 * Success and error each set a one-off toast. Any other result leaves the state unchanged.
 */
private suspend fun sendReport(viewModel: CylaRaViewModel, message: String, senderName: String) {
    when (val result = safeCall(ReportContinuation(viewModel.liveRepository, viewModel.roomId, message, senderName))) {
        is ApiSuccess -> viewModel.state.update { it.copy(toast = "Report sent. Thank you.") }
        is ApiError -> viewModel.state.update { it.copy(toast = result.message) }
        else -> Unit
    }
}
