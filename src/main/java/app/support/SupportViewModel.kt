/*
 * Holds the new ticket draft in a state flow that starts empty, not sending, with no id or error.
 */
package app.support

import app.remote.api.AttachmentRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.ViewModel

/**
 * ViewModel holding the state of the new support ticket screen.
 */
internal class SupportViewModel(val support: AttachmentRepository) : ViewModel() {
    val uiState = MutableStateFlow(
        NewTicketUiState(
            subject = "",
            message = "",
            attachment = null,
            sending = false,
            createdId = null,
            error = null
        )
    )
    /**
     * Read-only view for the UI; submitTicket and clearTicketError write uiState directly.
     */
    val readOnlyState: StateFlow<NewTicketUiState> = uiState
}
