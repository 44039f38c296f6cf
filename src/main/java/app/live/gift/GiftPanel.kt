/*
 * Gives the gift store's view model and its state the names the live room reads, and draws the
 * panel for sending gifts in a room. The panel reads the store's uiState for the catalogue, the
 * chosen gift, the balance and the sending flag, but keeps the set of picked recipients itself, in
 * the composition. A tap on a gift goes to selectGift. Send passes the picked user ids and the
 * room id to sendGift, and the top-up button only calls back to the caller.
 */
package app.live.gift

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.gift.sheet.GiftScreenState
import app.gift.sheet.GiftStoreViewModel
import app.live.room.LiveRoomViewModel
import app.live.widgets.GiftRecipient
import com.evmeto.live.data.remote.dto.GiftDto
import kotlinx.coroutines.flow.StateFlow

/** The room's gift view model: the gift store's, which sends gifts and keeps the balance. */
typealias GiftViewModel = GiftStoreViewModel

// The gift store's state under the names the room reads.
val GiftStoreViewModel.state: StateFlow<GiftScreenState> get() = uiState
val GiftScreenState.lastSentGift: GiftDto? get() = lastGift
val GiftScreenState.message: String? get() = error

/** The sent gift was shown: forget it (with any message that came with it). */
fun GiftStoreViewModel.clearLastSentGift() = clearError()

/** The message was shown: forget it. */
fun GiftStoreViewModel.clearMessage() = clearError()

/**
 * The gift panel: the recipients to pick from (the host first), the catalogue, the balance with its top-up and
 * Send, which sends the picked gift to the picked recipients.
 */
@Composable
fun GiftPanel(
    recipients: List<GiftRecipient>,
    roomId: Int,
    isPublisher: Boolean,
    roomViewModel: LiveRoomViewModel,
    giftViewModel: GiftStoreViewModel,
    hostId: Int?,
    onTopUp: () -> Unit,
) {
    // collectAsState recomposes the panel on each new uiState value, so the grid, the balance and
    // Send's enabled state follow the view model.
    val state by giftViewModel.uiState.collectAsState()
    // The picked set holds user ids, not recipients. It starts as the host alone if hostId is
    // among the recipients, else empty. It is rebuilt, dropping any picks, when recipients or
    // hostId change. Example: recipients 7 and 12 with hostId 12 start as {12}; tapping 7 gives
    // {12, 7}; tapping 12 then gives {7}.
    var picked by remember(recipients, hostId) { mutableStateOf(recipients.firstOrNull { it.userId == hostId }?.let { setOf(it.userId) } ?: emptySet()) }
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)).background(Color(0xEE1A1A1A)).padding(12.dp),
    ) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // Each chip toggles its user id in picked. Compose needs lazy-list keys to be unique,
            // so each recipient needs a distinct userId.
            items(recipients, key = { it.userId }) { r ->
                FilterChip(
                    selected = r.userId in picked,
                    onClick = { picked = if (r.userId in picked) picked - r.userId else picked + r.userId },
                    label = { Text(r.name) },
                )
            }
        }
        // Four fixed columns in a 200dp-high grid: more gifts scroll inside the grid rather than
        // growing the panel.
        LazyVerticalGrid(columns = GridCells.Fixed(4), modifier = Modifier.fillMaxWidth().height(200.dp)) {
            // The highlight compares ids with the view model's selectedGift, so the chosen gift
            // lives in the view model, unlike the picked recipients.
            items(state.gifts, key = { it.id }) { gift ->
                val selected = state.selectedGift?.id == gift.id
                Column(
                    Modifier.padding(4.dp)
                        .border(if (selected) 2.dp else 0.dp, if (selected) Color(0xFFFFC21A) else Color.Transparent, RoundedCornerShape(8.dp))
                        .clickable { giftViewModel.selectGift(gift) }
                        .padding(6.dp),
                ) {
                    app.components.RemoteImage(gift.image, Modifier.height(40.dp))
                    Text(gift.name, color = Color.White)
                    Text("${gift.coinCost}", color = Color(0xFFFFC21A))
                }
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = onTopUp) { Text("${state.balance} coins · Top up") }
            // Send is enabled only when no send is running, a gift is chosen and at least one
            // recipient is picked.
            Button(
                onClick = { giftViewModel.sendGift(picked.toList(), roomId, null) },
                enabled = !state.sending && state.selectedGift != null && picked.isNotEmpty(),
            ) { Text("Send gift") }
        }
    }
}
