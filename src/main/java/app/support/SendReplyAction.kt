/*
 * Sends the draft text and optional attachment as a reply to viewModel.ticketId, blocking
 * duplicate sends and emptying the composer once the updated ticket comes back.
 */
package app.support

import app.network.safeApiCall
import app.remote.api.uploadAttachment
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SendReplyAction(private val viewModel: SupportTicketViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val state = viewModel.uiState.value
        // Stops when a send is already running or the draft is empty or whitespace only, for
        // example "  ".
        if (state.sending || state.draft.isBlank()) return
        // Setting sending here makes a second call during the upload stop at the check above.
        viewModel.uiState.update { it.copy(sending = true, error = null) }
        when (val result =
            safeApiCall { viewModel.support.uploadAttachment(viewModel.ticketId, state.draft, state.attachment) }) {
            is ApiSuccess -> viewModel.uiState.update {
                // On success the composer is emptied; on error the draft and attachment stay for
                // another try.
                it.copy(
                    ticket = result.data,
                    draft = "",
                    attachment = null,
                    sending = false,
                )
            }
            is ApiError -> viewModel.uiState.update { it.copy(error = result.message, sending = false) }
            else -> Unit
        }
    }
}
