/*
 * Sends a host application through the view model's host repository and writes the outcome into
 * its form state; both outcomes clear the submitting flag that
 * HostProfileViewModel.submitApplication sets before launching this.
 */
package app.earnings.ui

import app.result.ApiError
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.HostApplyRequest
import kotlinx.coroutines.flow.update

/** Submits the host application and records the outcome in the form state. */
suspend fun HostApplyCoroutine(displayName: String, realName: String, phone: String, city: String, viewModel: HostProfileViewModel) {
    val result = viewModel.host.submitApplication(
        HostApplyRequest(displayName, realName, phone.ifBlank { null }, city)
    )
    if (result is ApiSuccess) {
        viewModel._state.update { it.copy(submitting = false, submitted = true) }
    } else if (result is ApiError) {
        viewModel._state.update { it.copy(submitting = false, error = result.message, fieldErrors = result.fieldErrors as Map<String, List<String>>) }
    }
}
