/*
 * Renders a bottom-sheet body for sending a gift: a heading with the coin balance, an optional
 * recipient picker, category chips, a gift grid, and a quantity-and-send row. Read-only screen
 * data comes from uiState. Category, gift, quantity, retry and send actions go to the view model,
 * which is expected to publish an updated state that recomposes this column. The recipient
 * selection is a MutableState owned by the caller and toggled in place here. The recipient count
 * used for pricing is worked out from toEveryone and that selection.
 */
package app.gift.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.live.ui.CoinBalanceChip
import app.live.ui.PrimaryButton

@Composable
internal fun GiftSheetColumn(
    recipients: List<GiftRecipient>,
    toEveryone: Boolean,
    selectedRecipients: MutableState<Set<Int>>,
    unavailableIds: Set<Int>,
    uiState: State<GiftScreenState>,
    viewModel: GiftStoreViewModel,
    inEvriTo: Boolean,
    snackbarHostState: SnackbarHostState,
    recipient: GiftRecipient?,
    selfUserId: Int?,
    onBalanceClick: () -> Unit,
    targetIds: List<Int>,
    roomId: Int?,
    sessionId: Int?
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 12.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The first matching branch wins, so toEveryone overrides any chip selection. A
            // multi-person selection outranks the single recipient, which is only named when at
            // most one chip is selected.
            val heading = when {
                toEveryone -> "Gift to everyone (${recipients.size})"
                selectedRecipients.value.size > 1 -> "Gift to ${selectedRecipients.value.size} people"
                recipient == null -> "Send a gift"
                selfUserId != null && recipient.id == selfUserId -> "Gift to yourself"
                else -> "Gift to ${recipient.name}"
            }
            // Weight without fill lets a long heading shrink and ellipsize instead of pushing the
            // balance chip off the row.
            Text(
                text = heading,
                modifier = Modifier.weight(1f, fill = false),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge
            )
            // This filler weight takes the leftover width so the balance chip sits at the end of
            // the row.
            Spacer(Modifier.weight(1f))
            CoinBalanceChip(
                balance = uiState.value.coinBalance,
                onClick = onBalanceClick
            )
        }
        // The picker appears only when there is more than one candidate; with zero or one
        // recipient the selection is never changed from here.
        if (recipients.size > 1) {
            Spacer(Modifier.height(12.dp))
            Text(
                text = "Who is it for?",
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelLarge
            )
            Spacer(Modifier.height(8.dp))
            LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // While toEveryone is true every chip shows as selected, but a tap still toggles
                // the underlying set. Chips whose id is in unavailableIds are disabled and cannot
                // be toggled.
                items(recipients) { item ->
                    RecipientChip(
                        recipient = item,
                        selected = toEveryone || item.id in selectedRecipients.value,
                        enabled = item.id !in unavailableIds,
                        onClick = {
                            val current = selectedRecipients.value
                            selectedRecipients.value =
                                if (item.id in current) current - item.id else current + item.id
                        }
                    )
                }
            }
            // This checks only the explicit selection size, so toEveryone alone does not show the
            // per-person cost note.
            if (selectedRecipients.value.size > 1) {
                Spacer(Modifier.height(4.dp))
                Text(
                    text = "Each person receives the gift \u2014 the cost is per person.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
        Spacer(Modifier.height(12.dp))
        // The category row is omitted entirely when the state has no categories, together with its
        // trailing spacer.
        if (uiState.value.categories.isNotEmpty()) {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(uiState.value.categories) { category ->
                    CategoryChip(
                        category = category,
                        onClick = { viewModel.selectCategory(category) }
                    )
                }
            }
            Spacer(Modifier.height(12.dp))
        }
        // The order of the checks matters: loading is tested first, so an empty gift list during
        // loading shows placeholders rather than the empty message.
        if (uiState.value.isLoading) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier.height(220.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Eight placeholders fill two rows of the four-column grid.
                items(8) { GiftPlaceholder() }
            }
        } else if (uiState.value.gifts.isEmpty()) {
            Column(
                modifier = Modifier.fillMaxWidth().height(240.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "🎁",
                    style = MaterialTheme.typography.displaySmall
                )
                Spacer(Modifier.height(8.dp))
                // A stored error message replaces the generic empty text, and Retry calls load
                // again.
                Text(
                    text = uiState.value.errorMessage ?: "No gifts available right now",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(Modifier.height(12.dp))
                TextButton(onClick = viewModel::load) {
                    Text(text = "Retry")
                }
            }
        } else {
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier.height(240.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(uiState.value.gifts) { gift ->
                    GiftGridItem(
                        gift = gift,
                        selected = gift == uiState.value.selectedGift,
                        onClick = { viewModel.selectGift(gift) }
                    )
                }
            }
        }
        Spacer(Modifier.height(12.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            QuantityStepper(
                quantity = uiState.value.quantity,
                onChange = { viewModel.setQuantity(it) }
            )
            Spacer(Modifier.width(12.dp))
            // Cost of the selected gift for every chosen recipient.
            val total = (uiState.value.selectedGift?.coinCost ?: 0L) * uiState.value.quantity *
                (if (toEveryone) recipients.size else selectedRecipients.value.size)
            // The first matching branch wins, so the inEvriTo text replaces the price whenever
            // that flag is set.
            val label = when {
                inEvriTo -> "Choose a recipient"
                uiState.value.selectedGift == null -> "Pick a gift"
                toEveryone -> "Send to all · $total"
                selectedRecipients.value.size > 1 -> "Send to ${selectedRecipients.value.size} · $total"
                else -> "Send · $total"
            }
            // Sending needs a gift, a total within the balance, and inEvriTo false. With no
            // recipients selected the total is zero, so this balance check passes.
            val canSend = uiState.value.selectedGift != null && total <= uiState.value.coinBalance && !inEvriTo
            PrimaryButton(
                text = label,
                onClick = { viewModel.send(targetIds, roomId, sessionId) },
                modifier = Modifier.weight(1f),
                enabled = canSend,
                loading = uiState.value.isSending
            )
        }
        // Only one warning shows: the inEvriTo message takes priority over the coin shortfall.
        if (inEvriTo) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = "You can't gift yourself during a PK battle.",
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall
            )
        } else if (uiState.value.selectedGift != null &&
            uiState.value.selectedGift!!.coinCost * uiState.value.quantity *
                (if (toEveryone) recipients.size else selectedRecipients.value.size).coerceAtLeast(1) >
                uiState.value.coinBalance
        ) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = "Not enough coins \u2014 tap your balance to top up.",
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // The snackbar host sits inside the column, so messages from the supplied state appear
        // below the send controls.
        SnackbarHost(hostState = snackbarHostState)
        Spacer(Modifier.height(8.dp))
    }
}
