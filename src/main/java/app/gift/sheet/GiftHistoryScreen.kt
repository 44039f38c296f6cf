/*
 * Lists the sent gifts from GiftsViewModel's state, choosing between a loading indicator, an empty
 * message and the rows. Each row is clickable, and its tap goes through ActionLambda with the
 * entry and a callback that turns the id it receives into an Int for onOpenProfile.
 */
package app.gift.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CardGiftcard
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
import app.agency.ActionLambda
import app.live.room.LiveScreenContent
import app.live.ui.LoadingIndicator
import app.ui.components.EmptyState

/**
 * The "gift_history" route: the gifts one has sent, newest first, each with its receiver and its coins. A tap on a
 * gift opens its receiver's profile (ActionLambda's kind 4).
 */
@Composable
fun GiftHistoryScreen(onBack: () -> Unit, onOpenProfile: (Int) -> Unit, viewModel: GiftsViewModel = hiltViewModel()) {
    // Delegated read, so every change to the view model's state recomposes the screen.
    val state by viewModel.uiState.collectAsState()
    // ActionLambda passes the id as Any?; the cast means it must hand over an Int.
    val onUserClick: (Any?) -> Unit = { id -> onOpenProfile(id as Int) }
    Scaffold(topBar = { LiveScreenContent("Gift history", onBack) }) { padding ->
        when {
            // Loading is checked before emptiness, so an empty history during a load shows the
            // indicator rather than the empty message.
            state.loading -> LoadingIndicator(Modifier.padding(padding))
            state.history.isEmpty() -> Column(Modifier.padding(padding)) {
                EmptyState(Icons.Filled.CardGiftcard, "No gifts sent yet", "The gifts you send show here.")
            }
            else -> LazyColumn(Modifier.padding(padding)) {
                // Rows are keyed by entry id, which LazyColumn requires to be unique.
                items(state.history, key = { it.id }) { entry ->
                    Row(
                        Modifier.fillMaxWidth().clickable(onClick = ActionLambda(4, entry, onUserClick))
                            .padding(horizontal = 16.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column(Modifier.weight(1f)) {
                            // A missing gift gives an empty name, so the line still shows the
                            // count, e.g. " ×3" for quantity 3.
                            Text("${entry.gift?.name.orEmpty()} ×${entry.quantity}", fontWeight = FontWeight.SemiBold)
                            Text(
                                "to ${entry.receiver?.name.orEmpty()}",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        // totalCoins is shown as the entry carries it; nothing here multiplies by
                        // quantity.
                        Text("${entry.totalCoins} coins", style = MaterialTheme.typography.labelLarge)
                    }
                }
            }
        }
    }
}
