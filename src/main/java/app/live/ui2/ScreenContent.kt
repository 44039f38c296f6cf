package app.live.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.live.ui.LoadingIndicator
import app.ui.components.EmptyState
import com.evmeto.live.data.remote.dto.CylaRaDto

/** How many rooms the "Hot right now" section shows as large cards; the rest are listed as rows. */
private const val HOT_ROOMS = 3

/**
 * The audio-room list under AudioRoomsScreen's pull-to-refresh box: the party and VIP banners,
 * then the loading, error or empty state, or the first rooms as hot cards and the others as rows,
 * and the footer that pages in more rooms.
 */
@Composable
internal fun ScreenContent(
    onCreateRoom: () -> Unit,
    st: PartyUiState,
    viewModel: PartyViewModel,
    onOpenRoom: (CylaRaDto) -> Unit,
    onVipClick: () -> Unit,
) {
    val state = rememberUpdatedState(st)
    val hot = st.rooms.take(HOT_ROOMS)
    val others = st.rooms.drop(HOT_ROOMS)
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(top = 8.dp, bottom = 96.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item { AudioPartyBanner(onClick = onCreateRoom) }
        item { VipBanner(onClick = onVipClick) }
        when {
            st.loading && st.rooms.isEmpty() -> item { LoadingIndicator(Modifier.height(200.dp)) }
            st.error != null && st.rooms.isEmpty() -> item {
                with(PartyListItem(PartyListItemKind.Error, viewModel, state)) { Content() }
            }
            st.rooms.isEmpty() -> item {
                EmptyState(
                    Icons.Filled.Mic,
                    "No audio rooms yet",
                    "Start one and invite people to talk.",
                    actionLabel = "Create a room",
                    onAction = onCreateRoom,
                )
            }
            else -> {
                item { with(PartyHotHeaderItem()) { Content() } }
                items(hot, key = { it.id }) { room ->
                    CylaRaCard(dto = room, modifier = Modifier.padding(horizontal = 16.dp), onClick = { onOpenRoom(room) })
                }
                if (others.isNotEmpty()) {
                    item { SectionHeader("🎙️ Rooms on air", count = others.size) }
                    items(others, key = { it.id }) { room ->
                        LiveRoomCard(dto = room, modifier = Modifier.padding(horizontal = 16.dp), onClick = { onOpenRoom(room) })
                    }
                }
                item { with(PartyListItem(PartyListItemKind.Footer, viewModel, state)) { Content() } }
            }
        }
    }
}
