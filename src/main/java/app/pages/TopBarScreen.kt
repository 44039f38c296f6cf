/*
 * Coin-seller screen driven by CoinSalesViewModel's state. It shows a stock header, then either a
 * user search or, once a user is picked, an amount field with a send button, and below that the
 * sales ledger. The screen writes to the view model's _state itself: it clears a shown message and
 * marks a send as started before calling sendCoinsJob. The typed amount lives only in this
 * composable. Picking a user swaps the search for the send panel, and Cancel swaps it back.
 */
package app.pages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.coins.sales.CoinSalesViewModel
import app.coins.sales.sendCoinsJob
import app.live.room.LiveScreenContent
import app.live.ui.LoadingIndicator
import app.ui.components.UserAvatar
import com.evmeto.live.data.remote.dto.CoinSaleRow
import com.evmeto.live.data.remote.dto.SimpleUserDto
import kotlinx.coroutines.flow.update

/**
 * Coin-seller screen: the seller's stock, a user search, sending coins to the picked user and the
 * recent sales ledger.
 */
@Composable
fun TopBarScreen(onBack: () -> Unit, viewModel: CoinSalesViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    val snackbar = remember { SnackbarHostState() }
    // The typed coin amount is kept here rather than in the view model, and it is emptied after
    // each send.
    var amount by remember { mutableStateOf("") }

    // Each message is shown once, then cleared.
    LaunchedEffect(state.message) {
        state.message?.let {
            snackbar.showSnackbar(it)
            // showSnackbar suspends until the snackbar is dismissed, and only then is message
            // reset to null. This lets a later identical message change the effect key again and
            // be shown.
            viewModel._state.update { s -> s.copy(message = null) }
        }
    }

    Scaffold(
        topBar = { LiveScreenContent("Coin seller", onBack) },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        if (state.isLoading) {
            // While the initial load runs, only the spinner is shown. return@Scaffold skips the
            // list, the search and the ledger.
            LoadingIndicator(Modifier.padding(padding))
            return@Scaffold
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = androidx.compose.foundation.layout.PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            item {
                Text("Stock: ${state.stock} coins", style = MaterialTheme.typography.titleMedium)
                // A seller without canSell still sees the stock and the search, but the send
                // button below stays disabled.
                if (!state.canSell) {
                    Text("Coin selling is not enabled for your account.", color = MaterialTheme.colorScheme.error)
                }
            }
            val selected = state.selectedUser
            if (selected != null) {
                item {
                    Column {
                        // The picked user is shown with a no-op click, so tapping it does nothing.
                        // Cancel is the way back to the search.
                        UserRow(selected) {}
                        OutlinedTextField(
                            value = amount,
                            onValueChange = { amount = it.filter(Char::isDigit) },
                            modifier = Modifier.fillMaxWidth(),
                            label = { Text("Coins") },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            singleLine = true,
                            isError = state.sendError != null,
                            supportingText = state.sendError?.let { { Text(it) } },
                        )
                        // A blank amount, or one too large for a Long, counts as 0, which keeps
                        // the send button disabled. For example, "250" with a stock of 200 also
                        // fails the 1..stock check, while "150" passes.
                        val coins = amount.toLongOrNull() ?: 0L
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            TextButton(onClick = { viewModel.selectUser(null) }) { Text("Cancel") }
                            Spacer(Modifier.width(8.dp))
                            // The sending flag and a cleared sendError are set before the job
                            // starts, so the button disables and shows its spinner at once. The
                            // field is emptied right away, whatever the send's outcome.
                            Button(
                                onClick = {
                                    viewModel._state.update { it.copy(sending = true, sendError = null) }
                                    viewModel.sendCoinsJob(selected, coins, "")
                                    amount = ""
                                },
                                enabled = state.canSell && !state.sending && coins in 1..state.stock,
                            ) {
                                if (state.sending) CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
                                else Text("Send $coins coins")
                            }
                        }
                    }
                }
            } else {
                item {
                    OutlinedTextField(
                        value = state.query,
                        onValueChange = viewModel::search,
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Search user") },
                        singleLine = true,
                    )
                }
                // Only SimpleUserDto entries are listed, and elements of any other type are
                // dropped.
                val results = state.searchResults
                when {
                    // Searching takes precedence over results. A null list shows the hint, and an
                    // empty list shows no rows at all.
                    state.isSearching -> item { LoadingIndicator(Modifier.padding(8.dp)) }
                    results == null -> item { Text("Type at least 2 characters") }
                    else -> items(results.filterIsInstance<SimpleUserDto>()) { user ->
                        UserRow(user) { viewModel.selectUser(user) }
                    }
                }
            }
            item { Text("Recent sales", style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(top = 6.dp)) }
            // The ledger is filtered the same way. If nothing of type CoinSaleRow remains, the
            // empty-ledger text is shown.
            val ledger = state.ledger.filterIsInstance<CoinSaleRow>()
            if (ledger.isEmpty()) {
                item { Text("No sales yet. Search for a user to send coins.") }
            } else {
                items(ledger) { sale ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        UserAvatar(sale.buyerAvatar, 36.dp)
                        Spacer(Modifier.width(10.dp))
                        Column(Modifier.weight(1f)) {
                            Text(sale.buyerName)
                            // The creation time is shown as the string it arrives in, and the line
                            // is omitted when it is null.
                            sale.createdAt?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                        }
                        Text("${sale.coins}")
                    }
                }
            }
        }
    }
}

/**
 * A tappable user line that is clickable across the whole width. It shows a 40 dp avatar, the
 * name, and the username after an "ID" prefix.
 */
@Composable
private fun UserRow(user: SimpleUserDto, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        UserAvatar(user.avatar, 40.dp)
        Spacer(Modifier.width(12.dp))
        Column {
            Text(user.name)
            Text("ID ${user.username}", style = MaterialTheme.typography.bodySmall)
        }
    }
}
