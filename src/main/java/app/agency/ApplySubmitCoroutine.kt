/*
 * Wraps one suspending API call in the busy and message state of a MembershipInviteHost and calls
 * its load after success.
 */
package app.agency

import app.result.ApiError
import app.result.ApiResult
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

/**
 * Runs [action] with the busy flag set; on success shows [successMessage] and reloads.
 */
class ApplySubmitCoroutine(
    private val viewModel: MembershipInviteHost,
    private val action: suspend () -> ApiResult<*>,
    private val successMessage: String,
) {
    suspend fun run() {
        // The busy flag is raised and the previous error cleared before the action runs, so no
        // stale error shows beside the spinner.
        viewModel.state.update { it.copy(working = true, error = null) }
        when (val result = action()) {
            is ApiSuccess -> {
                viewModel.state.update { it.copy(working = false, info = successMessage) }
                // Load starts only after the success state is written, so the info message is
                // already set by then.
                viewModel.load()
            }
            is ApiError -> viewModel.state.update { it.copy(working = false, error = result.message) }
            else -> viewModel.state.update { it.copy(working = false) }
        }
    }
}
