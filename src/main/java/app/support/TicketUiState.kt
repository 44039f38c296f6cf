/*
 * Immutable snapshot of the ticket screen: the loaded ticket, the reply composer fields, the busy
 * flags and the one-shot messages.
 */
package app.support

import android.net.Uri
import com.evmeto.live.data.remote.dto.SupportTicketDto

data class TicketUiState(
    val ticket: SupportTicketDto?,
    val draft: String,
    val attachment: Uri?,
    val loading: Boolean,
    val sending: Boolean,
    val error: String?,
    val toast: String?,
)
