package app.support

import com.evmeto.live.data.remote.dto.SupportTicketDto

/** Immutable state holder for the ticket list screen. */
internal data class SupportListUiState(
    val tickets: List<SupportTicketDto>,
    val loading: Boolean,
    val error: String?
) {}
