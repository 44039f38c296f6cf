/*
 * Composable content for an animated-visibility block that shows the gift sheet for the room's
 * host. It takes the host id from the room state. It then builds a remembered dismiss action and
 * passes it to GiftSheet, together with the seat list, seat index and gift view model. While no
 * host id can be resolved, nothing is drawn.
 */
package app.live.room

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.gift.sheet.GiftSheetKt
import app.gift.sheet.GiftStoreViewModel
import com.evmeto.live.data.remote.dto.LiveRoomDto
import com.evmeto.live.data.remote.dto.SimpleUserDto

class SeatsVisibilityContent(
    private val seats: List<*>,
    private val seatIndex: Int,
    private val canTap: Boolean,
    private val viewModel: LiveRoomViewModel,
    private val onLeave: () -> Unit,
    private val giftViewModel: GiftStoreViewModel,
    private val roomState: MutableState<LiveUiState>,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, intValue: Int) {
        // Prefer the embedded host; fall back to the room's host id only when no host object is present
        val room: LiveRoomDto? = roomState.value.room
        val host: SimpleUserDto? = room?.host
        val hostId = if (host != null) host.id else roomState.value.room?.hostId
        if (hostId != null) {
            val modifier = g0.e_2.j(Modifier)
            // The dismiss action is cached across recompositions and rebuilt only when canTap, the
            // viewModel instance or onLeave changes, so GiftSheet receives the same callback
            // object otherwise.
            composer.startReplaceableGroup(-1408350781)
            val invalid = composer.changed(canTap) or composer.changedInstance(viewModel) or composer.changed(onLeave)
            var remembered = composer.rememberedValue()
            // Composer.Empty is returned on the first composition, before any value has been
            // remembered, which forces the first build.
            if (invalid || remembered == Composer.Empty) {
                remembered = GiftSheetDismissAction(canTap, viewModel, onLeave, 1)
                composer.updateRememberedValue(remembered)
            }
            val onDismiss = remembered as () -> Unit
            composer.endReplaceableGroup()
            // hostId is passed first, so the sheet is tied to the host resolved above rather than
            // to a seat.
            GiftSheetKt.GiftSheet(
                hostId,
                seats,
                seatIndex,
                null,
                onDismiss,
                modifier,
                giftViewModel,
                composer,
                2097152,
                8
            )
        }
    }
}
