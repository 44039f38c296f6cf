/*
 * Renders the deposit history screen from DepositViewModel2's state, showing one of a loading
 * indicator, an error, an empty message or the deposit rows. Each row stacks the deposit number
 * over its optional UTR and creation time and puts the status on the right.
 */
package app.helpers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.live.room.LiveScreenContent
import app.live.ui.LoadingIndicator
import wallet.DepositViewModel2

object LiveUiHelpers {
    /** Deposit history: the user's deposits with their status, loaded once by the view model. */
    @Composable
    fun BackHandledScreen(onBack: () -> Unit, viewModel: DepositViewModel2 = hiltViewModel()) {
        // Collected as delegated state so each state change recomposes the screen.
        val state by viewModel.state.collectAsState()
        Scaffold(topBar = { LiveScreenContent("Deposit history", onBack) }) { padding ->
            val error = state.error
            // Loading wins first; an error replaces the list only when no deposits are held, so
            // deposits already shown stay while error is set.
            when {
                state.loading -> LoadingIndicator(Modifier.padding(padding))
                error != null && state.deposits.isEmpty() ->
                    Text(error, Modifier.padding(padding).padding(24.dp), color = MaterialTheme.colorScheme.error)
                state.deposits.isEmpty() -> Text("No deposits yet", Modifier.padding(padding).padding(24.dp))
                else -> LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(vertical = 8.dp)) {
                    // Keyed by deposit id, which must be unique in the list.
                    items(state.deposits, key = { it.id }) { deposit ->
                        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                            Column(Modifier.weight(1f)) {
                                Text("Deposit #${deposit.id}", fontWeight = FontWeight.SemiBold)
                                // Lines for a missing UTR or creation time are left out rather
                                // than shown blank; createdAt is shown as received.
                                deposit.utrReference?.let { Text("UTR $it", style = MaterialTheme.typography.bodySmall) }
                                deposit.createdAt?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                            }
                            // Only the first character is capitalised, e.g. "pending" becomes
                            // "Pending"; an empty status stays empty.
                            Text(deposit.status.replaceFirstChar { it.uppercase() }, fontWeight = FontWeight.Bold)
                        }
                    }
                }
            }
        }
    }
}
