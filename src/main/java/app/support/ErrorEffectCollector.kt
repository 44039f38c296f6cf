/*
 * Shows the current error from the ticket state in a snackbar, then clears both error and toast
 * through the view model.
 */
package app.support

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class ErrorEffectCollector(
    private val ticketState: State<TicketUiState>,
    private val scope: SnackbarHostState,
    private val viewModel: SupportTicketViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        ticketState.value.error?.let {
            // showSnackbar suspends until the snackbar is dismissed, so the reset comes after it.
            scope.showSnackbar(it)
            viewModel.resetState()
        }
    }
}
