package app.profile.edit

import app.network.safeEmptyApiCall
import app.remote.api.reportSubmitCoroutine
import kotlinx.coroutines.flow.update

internal class SubmitReport(
    private val viewModel: SettingsViewModel,
    private val reason: String,
    private val details: String?,
) {
    /**
     * The thank-you toast is set whatever submitReport returns.
     */
    suspend fun run() {
        safeEmptyApiCall { reportSubmitCoroutine(viewModel.userRepository, viewModel.userId, reason, details) }
        viewModel.mutableState.update { it.copy(toast = "Report sent. Thank you.") }
    }
}
