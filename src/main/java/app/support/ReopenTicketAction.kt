/*
 * Loads a ticket by id into the view model, recording the id first so that later close and reply
 * actions target the same ticket.
 */
package app.support

import app.network.safeApiCall
import app.remote.api.getSupportTicket
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ReopenTicketAction(private val viewModel: SupportTicketViewModel, private val ticketId: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val id = ticketId
        val viewModel = viewModel
        viewModel.ticketId = id
        // Raising loading makes TicketScreen show its indicator, and clearing error drops any
        // message left from an earlier attempt.
        viewModel.uiState.update { it.copy(loading = true, error = null) }
        // Both the ApiSuccess and ApiError branches lower loading again.
        when (val result = safeApiCall { viewModel.support.getSupportTicket(id) }) {
            is ApiSuccess -> viewModel.uiState.update {
                it.copy(
                    ticket = result.data,
                    loading = false
                )
            }
            is ApiError -> viewModel.uiState.update { it.copy(loading = false, error = result.message) }
            else -> Unit
        }
    }
}
