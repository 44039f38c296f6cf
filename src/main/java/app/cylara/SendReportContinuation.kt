package app.cylara

import app.network.safeApiCall
import app.remote.api.reportLive
import androidx.lifecycle.viewModelScope
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Success and error each set a one-off toast. Any other result leaves the state unchanged.
 */
private suspend fun sendReport(viewModel: CylaRaViewModel, message: String, senderName: String) {
    when (val result = safeApiCall { viewModel.liveRepository.reportLive(viewModel.roomId, message, senderName) }) {
        is ApiSuccess -> viewModel.state.update { it.copy(toast = "Report sent. Thank you.") }
        is ApiError -> viewModel.state.update { it.copy(toast = result.message) }
        else -> Unit
    }
}

/** Reports this room with the reason picked and the optional details; the outcome shows as a toast. */
fun CylaRaViewModel.submitReport(reason: String, details: String?) {
    viewModelScope.launch { sendReport(this@submitReport, reason, details.orEmpty()) }
}
