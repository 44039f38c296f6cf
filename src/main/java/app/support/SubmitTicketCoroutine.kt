/*
 * Returns a coroutine body that submits the draft held in the view model's state. It checks
 * canSubmit, marks the state as sending, runs the upload through safeApiCall, and writes back
 * either the new ticket id or the error message.
 */
package app.support

import app.network.safeApiCall
import app.remote.api.UploadSuspendLambda
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Sends the drafted ticket and stores the created id or the error in the view model's state. */
internal fun submitTicket(viewModel: SupportViewModel): suspend CoroutineScope.() -> Unit = {
    val current = viewModel.uiState.value
    if (current.canSubmit()) {
        // Setting sending here makes canSubmit false, so a later launch does nothing until the
        // call clears it.
        viewModel.uiState.update {
            it.copy(
                sending = true,
                error = null
            )
        }

        // The fields sent come from the snapshot read before the update, so edits made during the
        // call are not sent.
        when (val result = safeApiCall { UploadSuspendLambda(
            viewModel.support, current.subject,
            current.message,
            current.attachment
        )() }) {
            is ApiSuccess -> {
                val ticket = result.data
                viewModel.uiState.update {
                    it.copy(
                        sending = false,
                        createdId = ticket.id
                    )
                }
            }

            is ApiError -> {
                viewModel.uiState.update {
                    it.copy(
                        sending = false,
                        error = result.message
                    )
                }
            }
            else -> {}
        }
    }
}
