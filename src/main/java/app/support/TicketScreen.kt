/*
 * Draws the ticket screen inside the caller's padding, choosing between a loading indicator, a
 * list built by ActionFunction for the given ticket, and an error view with a retry.
 */
package app.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.game.DeferredAction
import app.inject.ActionFunction
import app.ui.components.ErrorState
import app.live.ui.LoadingIndicator
import com.evmeto.live.data.remote.dto.SupportTicketDto

@Composable
fun TicketScreen(padding: PaddingValues, viewModel: SupportTicketViewModel, ticket: SupportTicketDto?, state: State<TicketUiState>, ticketId: Int) {
    Box(
        modifier = Modifier.fillMaxSize().padding(padding)
    ) {
        // Loading is checked first, so it hides a ticket that is already present; with no ticket
        // and no error message the error view shows "Ticket not found", and its retry runs
        // DeferredAction(viewModel, ticketId, 5).
        if (state.value.loading) {
            LoadingIndicator()
        } else if (ticket != null) {
            LazyColumn(
                contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                content = { ActionFunction(ticket, 19)(this) }
            )
        } else ErrorState(state.value.error ?: "Ticket not found", { DeferredAction(viewModel, ticketId, 5)() })
    }
}
