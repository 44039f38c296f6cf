/*
 * Draws a bottom gift sheet in Compose: an optional recipient row, a category chip row, a
 * five-column gift grid and a footer with balance, quantity stepper and send button. giftPicker
 * reads one UI state from GiftStoreViewModel and hands slices of it to the smaller composables,
 * which only report taps back through callbacks. Every change to categories, selection, quantity,
 * loading or sending goes through viewModel methods. The chosen recipient is the only state kept
 * locally, and it resets whenever the targets list changes. Errors in the state start
 * PendingActionRunner, which is given the snackbar host shown at the foot of the sheet.
 */
package app.gift.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.format.formatCount
import app.theme.CoinColor
import app.theme.PrimaryColor
import app.theme.SecondaryColor
import coil.compose.AsyncImage
import com.evmeto.live.data.remote.dto.GiftDto
import androidx.compose.foundation.lazy.grid.items as gridItems

val backgroundColor = Color(0xFF16101B)
val dividerColor = Color(0xFF2A2130)
/**
 * Shared height for the loading, empty and grid areas, so the sheet keeps the same size as the
 * state moves between them.
 */
val listHeight = 190.dp

/**
 * Each pair is (id, label), and a null id is a valid entry. It is matched against selectedId with
 * ==, so a null entry is highlighted when selectedId is null, and a tap passes that null back to
 * onSelect.
 */
@Composable
fun categoryChips(
    list: List<Pair<Int?, String>>,
    selectedId: Int?,
    onSelect: (Int?) -> Unit,
) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        items(list) { (id, name) ->
            Text(
                text = name,
                color = if (id == selectedId) Color.White else Color.White.copy(alpha = 0.6f),
                modifier = Modifier.clickable { onSelect(id) }
            )
        }
    }
}

/**
 * seat is the fallback recipient when targets is empty. selectedCategoryId and seatNumber go to
 * sendGift unchanged and are separate from the chip selection, which comes from
 * state.selectedCategoryId.
 */
@Composable
fun giftPicker(
    seat: Int,
    targets: List<GiftRecipient> = emptyList(),
    selectedCategoryId: Int? = null,
    seatNumber: Int? = null,
    onTopUp: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: GiftStoreViewModel = viewModel()
) {
    // The State object is kept, not just its value. PendingActionRunner gets it as a State, so it
    // can read values newer than those captured when the effect launched.
    val stateHolder = viewModel.uiState.collectAsState()
    val state by stateHolder
    // The message the store keeps (a gift the coins don't cover …) shows over the sheet, once.
    val messages = remember { SnackbarHostState() }
    // Keyed on state.error, so the runner restarts each time the error value changes. A running
    // one is cancelled on that change or when the sheet leaves composition.
    LaunchedEffect(state.error) { PendingActionRunner(stateHolder, messages, viewModel).run() }
    // Recipient chosen in the top row; falls back to [seat] when there are no recipients.
    var selectedTarget by remember(targets) { mutableStateOf(targets.firstOrNull()?.id ?: seat) }
    // Read once per recomposition, so the grid highlight and the footer total use the same
    // selected gift.
    val quantity = state.quantity
    val gift: GiftDto? = state.selectedGift
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(backgroundColor)
    ) {
        // The recipient row is hidden when there are no targets; selectedTarget then stays at
        // seat.
        if (targets.isNotEmpty()) {
            categoryTabs(targets, selectedTarget) { selectedTarget = it }
        }

        // The chip list always starts with an 'All' entry whose id is null, followed by the
        // store's categories in their given order. Picking 'All' passes null to selectCategory.
        categoryChips(
            listOf<Pair<Int?, String>>(Pair(null, "All")) + state.categories.map {
                Pair(it.id, it.name)
            },
            state.selectedCategoryId
        ) { viewModel.selectCategory(it) }

        HorizontalDivider(color = dividerColor)

        // Loading takes priority. While isLoading is true the spinner shows even if gifts already
        // holds items; only after loading ends does an empty list show the message and Retry.
        when {
            state.isLoading -> {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(listHeight),
                    Alignment.Center
                ) { CircularProgressIndicator(color = PrimaryColor) }
            }

            state.gifts.isEmpty() -> {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .height(listHeight),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        state.emptyMessage ?: "No gifts available right now",
                        color = Color.White.copy(alpha = 0.7f),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    TextButton(onClick = { viewModel.load() }) { Text("Retry") }
                }
            }

            else -> {
                // Five fixed columns inside a fixed height. More gifts than fit scroll inside the
                // grid instead of growing the sheet.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(5),
                    modifier = Modifier.height(listHeight),
                    contentPadding = PaddingValues(10.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    gridItems(state.gifts) { item ->
                        giftItem(
                            dto = item,
                            selected = item.id == gift?.id,
                            onClick = {
                                viewModel.selectGift(item)
                            }
                        )
                    }
                }
            }
        }

        HorizontalDivider(color = dividerColor)

        // Unit price times quantity, or zero while no gift is picked. For example, a 50-coin gift
        // at quantity 3 gives 150, computed as Long because coinCost is Long.
        val total = (gift?.coinCost ?: 0L) * quantity
        priceSummary(
            balance = state.balance,
            quantity = quantity,
            total = total,
            canSend = gift != null && selectedTarget != 0,
            isSending = state.isSending,
            onQuantityChange = { viewModel.setQuantity(it) },
            onTopUp = onTopUp,
            onSend = {
                viewModel.sendGift(listOf(selectedTarget), selectedCategoryId, seatNumber)
            }
        )
        // Last in the column, so snackbars appear below the footer, inside the sheet.
        SnackbarHost(messages)
    }
}

/**
 * One grid cell: the icon, a single-line name cut with an ellipsis, and the coin price beside a
 * small coin dot. Unselected cells still get a gradient (fully transparent), so the modifier chain
 * is the same in both states.
 */
@Composable
fun giftItem(
    dto: GiftDto,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(
                Brush.verticalGradient(
                    if (selected) listOf(PrimaryColor.copy(alpha = 0.35f), Color.Transparent)
                    else listOf(Color.Transparent, Color.Transparent)
                )
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 2.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(
            model = dto.image,
            contentDescription = dto.name,
            modifier = Modifier.size(40.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = dto.name,
            color = Color.White.copy(alpha = 0.9f),
            fontSize = 9.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                Modifier
                    .size(7.dp)
                    .clip(CircleShape)
                    .background(CoinColor)
            )
            Spacer(Modifier.width(3.dp))
            Text(
                text = dto.coinCost.toString(),
                color = CoinColor,
                fontSize = 9.sp
            )
        }
    }
}

/**
 * Lists recipients, labelling each by its id as text. An entry is highlighted when its id equals
 * selectedId, and a tap reports that id.
 */
@Composable
fun categoryTabs(
    list: List<GiftRecipient>,
    selectedId: Int,
    onSelect: (Int) -> Unit,
) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        items(list) { target ->
            Text(
                text = target.id.toString(),
                color = if (target.id == selectedId) PrimaryColor else Color.White,
                modifier = Modifier.clickable { onSelect(target.id) }
            )
        }
    }
}

/**
 * Footer row holding no state of its own: the balance (tapping it calls onTopUp), a quantity
 * stepper and the send button. Every change goes out through the callbacks.
 */
@Composable
fun priceSummary(
    balance: Long,
    quantity: Int,
    total: Long,
    canSend: Boolean,
    isSending: Boolean,
    onQuantityChange: (Int) -> Unit,
    onTopUp: () -> Unit,
    onSend: () -> Unit,
) {
    // Equal values count as affordable. With balance 150, a total of 150 shows Send and a total of
    // 151 shows Top up.
    val affordable = total <= balance
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            Modifier.clickable(onClick = onTopUp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                Modifier
                    .size(15.dp)
                    .clip(CircleShape)
                    .background(CoinColor)
            )
            Spacer(Modifier.width(6.dp))
            Text(
                formatCount(balance),
                color = Color.White,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelLarge
            )
            Text(" ›", color = Color.White.copy(0.6f))
        }
        // Takes the free width, pushing the stepper and send button to the right edge.
        Spacer(Modifier.weight(1f))
        Row(
            Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(Color.White.copy(alpha = 0.08f)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each press reports the neighbouring value, e.g. 1 becomes 0 or 2. The stepper keeps
            // no bounds of its own and shows whatever quantity is passed back in.
            stepperButton("−") { onQuantityChange(quantity - 1) }
            Text(
                quantity.toString(),
                Modifier.widthIn(min = 24.dp),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge
            )
            stepperButton("+") { onQuantityChange(quantity + 1) }
        }
        Spacer(Modifier.width(10.dp))
        // Clickable only when a gift can be sent and no send is in progress. The gradient uses the
        // same condition, so the enabled look matches the click state.
        Row(
            Modifier
                .clip(RoundedCornerShape(20.dp))
                .background(
                    Brush.horizontalGradient(
                        if (canSend && !isSending) listOf(SecondaryColor, PrimaryColor)
                        else listOf(Color.White.copy(alpha = 0.12f), Color.White.copy(alpha = 0.12f))
                    )
                )
                .clickable(enabled = canSend && !isSending, onClick = onSend)
                .padding(horizontal = 20.dp, vertical = 9.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // While sending, a spinner replaces the label. Otherwise canSend is checked before
            // affordable, so 'Pick a gift' wins even when the balance is short.
            if (isSending) {
                CircularProgressIndicator(
                    Modifier.size(16.dp),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
            } else {
                Text(
                    if (!canSend) "Pick a gift" else if (!affordable) "Top up" else "Send",
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
    }
}

/**
 * A fixed 32dp square tap target with a centred label, so '−' and '+' get equal touch areas
 * whatever their glyph widths.
 */
@Composable
fun stepperButton(
    label: String,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .size(32.dp)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(label, color = Color.White, style = MaterialTheme.typography.titleMedium)
    }
}
