package app.profile.edit

import app.network.safeEmptyApiCall
import app.remote.api.reportSubmitCoroutine
import app.result.ApiError
import kotlinx.coroutines.flow.update

internal class SubmitReport(
    private val viewModel: SettingsViewModel,
    private val reason: String,
    private val details: String?,
) {
    /**
     * The thank-you toast is set once submitReport succeeds; a refusal shows the server's message.
     */
    suspend fun run() {
        val result = safeEmptyApiCall { reportSubmitCoroutine(viewModel.userRepository, viewModel.userId, reason, details) }
        viewModel.mutableState.update { it.copy(toast = if (result is ApiError) result.message else "Report sent. Thank you.") }
    }
}
