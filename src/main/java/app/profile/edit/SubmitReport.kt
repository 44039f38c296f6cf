package app.profile.edit

import kotlinx.coroutines.flow.update

internal class SubmitReport(
    private val viewModel: SettingsViewModel,
    private val reason: String,
    private val details: String,
) {
    /**
     * The thank-you toast is set whatever submitReport returns.
     */
    suspend fun run() {
        viewModel.userRepository.submitReport(viewModel.userId, reason, details)
        viewModel.mutableState.update { it.copy(toast = "Report sent. Thank you.") }
    }
}
