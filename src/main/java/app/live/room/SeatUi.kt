/*
 * Compose UI for room seats: a dialog-hosted action menu for one seat and a small icon-and-caption
 * tile. SeatMenu derives two flags from the seat number and hands them, together with the
 * callbacks and permission flags it receives, to seatMenuItems. It then shows the resulting
 * actions in an ActionSheet titled by headerFor(seat). SeatLabel holds no state and reports taps
 * only through onClick.
 */
package app.live.room

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.evmeto.live.data.remote.dto.SeatDto

object SeatUi {
    const val defaultIndex: Int = 0
    val labelColor = Color(0xFF1B1420)
}

/**
 * SeatMenu performs no action itself and decides nothing beyond the two seat-number flags; its
 * callbacks go to seatMenuItems, which settles which entries appear.
 */
@Composable
fun SeatMenu(
    seat: SeatDto,
    isMine: Boolean,
    isLocked: Boolean,
    isMuted: Boolean,
    onDismiss: () -> Unit,
    onMute: (Int, Boolean) -> Unit,
    onToggleVideo: (Boolean) -> Unit,
    onRemove: (Int) -> Unit,
    onMove: (Int, Int) -> Unit,
    onLeave: () -> Unit,
    onLock: () -> Unit,
    onUnlock: () -> Unit,
    onTap: (Int) -> Unit = {},
    onRequest: () -> Unit,
    isBlocked: Boolean = false,
    onViewProfile: ((Int) -> Unit)? = null,
    isModerator: Boolean = false,
    isFollowing: Boolean = false,
    isHost: Boolean = false,
    onInvite: () -> Unit = {},
    onAccept: () -> Unit = {},
    onDecline: () -> Unit = {},
) {
    // Seat number 1 is the only seat not marked as a guest seat, and only positive numbers count
    // as numbered: seat 1 gives guest false and numbered true, seat 3 gives true and true, and
    // seat 0 gives guest true but numbered false.
    val isGuestSeat = seat.seatNumber != 1
    val isNumberedSeat = seat.seatNumber > 0
    val userId = seat.userId
    // Tapping outside or pressing back calls onDismiss, but the dialog does not close itself, so
    // the caller must stop composing SeatMenu in that callback.
    Dialog(
        onDismissRequest = onDismiss,
    ) {
        // The items are rebuilt from the current parameters whenever the dialog content
        // recomposes, so new values of flags such as isMuted or isLocked show up on the next
        // recomposition.
        val items = seatMenuItems(
            seat = seat, isNumberedSeat = isNumberedSeat, isLocked = isLocked, userId = userId,
            onDecline = onDecline, isMine = isMine, isGuestSeat = isGuestSeat, onLeave = onLeave,
            isBlocked = isBlocked, onViewProfile = onViewProfile, onRequest = onRequest,
            isModerator = isModerator, isFollowing = isFollowing, isHost = isHost,
            onInvite = onInvite, onAccept = onAccept, onMute = onMute, isMuted = isMuted,
            onToggleVideo = onToggleVideo, onRemove = onRemove, onMove = onMove,
            onUnlock = onUnlock, onLock = onLock, onTap = onTap,
        )
        ActionSheet(
            actions = items,
            title = headerFor(seat),
        )
    }
}

@Composable
fun SeatLabel(
    tier: ImageVector, text: String,
    onGold: Color, onClick: () -> Unit,
) {
    // Clip comes before clickable so the press ripple stays inside the 14dp rounded corners, and
    // padding comes after so the 8dp vertical inset is still part of the touch target.
    val clickModifier = Modifier
        .width(66.dp)
        .clip(RoundedCornerShape(14.dp))
        .clickable(onClick = onClick)
        .padding(vertical = 8.dp)

    Column(
        modifier = clickModifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 40dp circle is filled with onGold at 18% alpha while the icon uses full onGold,
        // giving a tinted badge in a single color.
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(onGold.copy(alpha = 0.18f)),
            contentAlignment = Alignment.Center,
        ) {
            // The caption text doubles as the icon's contentDescription, so screen readers
            // announce the same caption that is shown below.
            Icon(
                tier,
                contentDescription = text,
                modifier = Modifier.size(19.dp),
                tint = onGold,
            )
        }
        Spacer(Modifier.height(5.dp))
        // maxLines = 1 keeps the caption to a single line inside the fixed 66dp tile width.
        Text(
            text,
            color = Color.White.copy(alpha = 0.85f),
            fontSize = 10.sp,
            maxLines = 1,
        )
    }
}
