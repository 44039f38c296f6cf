/*
 * Builds the coin seller's dashboard as one LazyColumn driven entirely by CoinSellerUiState. From
 * top to bottom it shows the stock, the search slot, the send form when a user is picked, the
 * search outcome and the sales ledger. Picking a result calls selectUser, which puts the user into
 * state.selectedUser and brings up SendForm. SendForm keeps only its amount text locally and sends
 * through sendCoinsJob. The view model's sending and sendError fields then disable the button and
 * show failures.
 */
package app.coinseller

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.coins.sales.CoinSellerUiState
import app.coins.sales.sendCoinsJob
import app.live.ui.ContentSlotLambda
import com.evmeto.live.data.remote.dto.CoinSaleRow
import com.evmeto.live.data.remote.dto.SimpleUserDto

/**
 * An approved seller's dashboard: the coin stock, the user search (slot case 6), the results to
 * pick a buyer from, the send form for the picked user and the recent sales.
 */
@Composable
fun CoinSellerContent(state: CoinSellerUiState, viewModel: CoinSellerViewModel) {
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The stock shown here is the same value that caps SendForm's allowed amount.
        item { Text("Coin stock: ${state.stock}", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge) }
        item { ContentSlotLambda(6, state, viewModel).invoke() }
        // selectedUser is copied to a local val, so it can be smart-cast and passed as non-null.
        val selected = state.selectedUser
        if (selected != null) {
            item { SendForm(selected, state, viewModel) }
        }
        val results = state.searchResults
        // The branch order decides what shows. A search in progress wins over everything. A null
        // result list means no search has run yet. An empty list means the search found nobody.
        // Anything else is listed.
        when {
            state.isSearching -> item {
                Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) { CircularProgressIndicator() }
            }
            // The same minimum of 2 characters as CoinSalesViewModel.search.
            results == null -> item { Text("Type at least 2 characters", color = MaterialTheme.colorScheme.onSurfaceVariant) }
            // The query is trimmed before it is echoed, so surrounding spaces do not show in the
            // message.
            results.isEmpty() -> item { Text("No users found for \"${state.query.trim()}\"") }
            else -> items(results.filterIsInstance<SimpleUserDto>()) { user ->
                Row(Modifier.fillMaxWidth().clickable { viewModel.selectUser(user) }.padding(vertical = 8.dp)) {
                    // A user without a displayName is listed by username. The same fallback is
                    // used in SendForm's title.
                    Text(user.displayName ?: user.username, modifier = Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
                    Text("ID ${user.id}", color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
        }
        item { Text("Recent sales", fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 6.dp)) }
        // Only CoinSaleRow entries of the ledger are listed, and rows of any other type are
        // dropped. The empty-state text depends on this filtered list, not on the raw ledger.
        val sales = state.ledger.filterIsInstance<CoinSaleRow>()
        if (sales.isEmpty()) {
            item { Text("No sales yet. Search for a user to send coins.", color = MaterialTheme.colorScheme.onSurfaceVariant) }
        } else {
            items(sales) { sale ->
                Row(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
                    Column(Modifier.weight(1f)) {
                        Text(sale.buyerName, fontWeight = FontWeight.SemiBold)
                        sale.createdAt?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                    }
                    // Coins are shown as the raw number with no grouping, for example "1500
                    // coins".
                    Text("${sale.coins} coins", fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}

/** Amount entry for the picked [user]; Send is enabled for an amount of 1 up to the stock. */
@Composable
private fun SendForm(user: SimpleUserDto, state: CoinSellerUiState, viewModel: CoinSellerViewModel) {
    // The amount is remembered per user.id, so picking a different user starts with an empty
    // field.
    var amountText by remember(user.id) { mutableStateOf("") }
    // An empty field gives 0, and so does a digit string too long for a Long (more than 19
    // digits), because toLongOrNull returns null. A value of 0 keeps Send disabled.
    val amount = amountText.toLongOrNull() ?: 0L
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Send coins to ${user.displayName ?: user.username}", fontWeight = FontWeight.SemiBold)
        OutlinedTextField(
            value = amountText,
            onValueChange = { text -> amountText = text.filter { it.isDigit() } },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Amount") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
        // The view model's send error appears under the field until the state clears it.
        state.sendError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Row {
            // Selecting null clears the picked user, which removes this form from the list.
            TextButton(onClick = { viewModel.selectUser(null) }) { Text("Cancel") }
            // The send always goes with an empty note. Send needs 1 ≤ amount ≤ stock: with a stock
            // of 500, both 0 and 501 keep it off, and a stock of 0 leaves it off for any amount.
            Button(
                onClick = { viewModel.sendCoinsJob(user, amount, "") },
                enabled = !state.sending && amount in 1..state.stock,
            ) { Text(if (state.sending) "Sending…" else "Send") }
        }
    }
}
