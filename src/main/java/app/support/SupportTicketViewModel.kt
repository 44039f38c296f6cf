/*
 * Holds the ticket repository, the current ticket id and the mutable UI state that the action
 * classes read and update.
 */
package app.support

import androidx.lifecycle.ViewModel
import app.remote.api.AttachmentRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class SupportTicketViewModel(val support: AttachmentRepository) : ViewModel() {

    var ticketId: Int = 0
    /**
     * Starts with loading set to true, so the screen shows its indicator before the first load.
     */
    val uiState = MutableStateFlow(TicketUiState(null, "", null, true, false, null, null))
    val uiStateFlow: StateFlow<TicketUiState> = uiState

    // Clears the one-shot error and toast messages.
    fun resetState() {
        uiState.update { it.copy(error = null, toast = null) }
    }
}
