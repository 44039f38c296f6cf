/*
 * Runs the FetchByIdSuspendLambda1 request for viewModel.ticketId and writes the returned ticket
 * plus a toast, or the error message, into uiState.
 */
package app.support

import app.network.safeApiCall
import app.remote.api.FetchByIdSuspendLambda1
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class CloseTicketAction(private val viewModel: SupportTicketViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Uses viewModel.ticketId, which stays 0 until ReopenTicketAction sets it; any other
        // result type leaves the state unchanged.
        when (val result = safeApiCall { FetchByIdSuspendLambda1(viewModel.support, viewModel.ticketId)() }) {
            is ApiSuccess -> viewModel.uiState.update { it.copy(ticket = result.data, toast = "Ticket closed. Thanks!") }
            is ApiError -> viewModel.uiState.update { it.copy(error = result.message) }
            else -> Unit
        }
    }
}
