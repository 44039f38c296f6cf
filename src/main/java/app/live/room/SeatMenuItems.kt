package app.live.room

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PersonRemove
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material.icons.filled.VideocamOff
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme.Gold
import com.evmeto.live.data.remote.dto.SeatDto

/** One action of a seat's menu: its icon, label and what a tap does. */
data class SeatAction(val icon: ImageVector, val label: String, val onClick: () -> Unit)

/** The seat menu's title: its occupant's name, or the seat's number. */
fun headerFor(seat: SeatDto): String = seat.user?.name ?: "Seat ${seat.seatNumber}"

/**
 * What a tap on a seat offers: an empty seat is locked or unlocked by the host and taken by others; one's own seat turns
 * the camera on or off, moves one seat back or on, or is left; the host mutes, spotlights or removes a guest and turns
 * their camera on or off; an occupant's profile opens when the caller gives [onViewProfile].
 */
fun seatMenuItems(
    seat: SeatDto,
    isNumberedSeat: Boolean,
    isLocked: Boolean,
    userId: Int?,
    onDecline: () -> Unit,
    isMine: Boolean,
    isGuestSeat: Boolean,
    onLeave: () -> Unit,
    isBlocked: Boolean,
    onViewProfile: ((Int) -> Unit)?,
    onRequest: () -> Unit,
    isModerator: Boolean,
    isFollowing: Boolean,
    isHost: Boolean,
    onInvite: () -> Unit,
    onAccept: () -> Unit,
    onMute: (Int, Boolean) -> Unit,
    isMuted: Boolean,
    onToggleVideo: (Boolean) -> Unit,
    onRemove: (Int) -> Unit,
    onMove: (Int, Int) -> Unit,
    onUnlock: () -> Unit,
    onLock: () -> Unit,
    onTap: (Int) -> Unit,
): List<SeatAction> = buildList {
    val cameraLabel = if (seat.isVideoDisabled) "Turn camera on" else "Turn camera off"
    val cameraIcon = if (seat.isVideoDisabled) Icons.Filled.Videocam else Icons.Filled.VideocamOff
    if (userId == null) {
        if (isHost || isModerator) {
            if (isLocked) add(SeatAction(Icons.Filled.LockOpen, "Unlock seat", onUnlock))
            else add(SeatAction(Icons.Filled.Lock, "Lock seat", onLock))
        } else if (!isLocked) {
            add(SeatAction(Icons.Filled.Add, "Join this seat", onRequest))
        }
        return@buildList
    }
    if (isMine) {
        add(SeatAction(cameraIcon, cameraLabel) { onToggleVideo(seat.isVideoDisabled) })
        if (isNumberedSeat && isGuestSeat) {
            add(SeatAction(Icons.Filled.KeyboardArrowLeft, "Move back") { onMove(userId, -1) })
            add(SeatAction(Icons.Filled.KeyboardArrowRight, "Move on") { onMove(userId, 1) })
        }
        add(SeatAction(Icons.Filled.Close, "Leave seat", onLeave))
    } else if (isHost || isModerator) {
        add(SeatAction(if (isMuted) Icons.Filled.Mic else Icons.Filled.MicOff, if (isMuted) "Unmute" else "Mute") { onMute(userId, isMuted) })
        add(SeatAction(cameraIcon, cameraLabel) { onToggleVideo(seat.isVideoDisabled) })
        add(SeatAction(Icons.Filled.Star, "Spotlight") { onTap(userId) })
        add(SeatAction(Icons.Filled.PersonRemove, "Remove from seat") { onRemove(userId) })
    }
    if (onViewProfile != null) add(SeatAction(Icons.Filled.Person, "View profile") { onViewProfile(userId) })
}

/** A menu of [actions] under [title], each a [SeatLabel]. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ActionSheet(actions: List<SeatAction>, title: String) {
    Column(Modifier.background(SeatUi.labelColor, RoundedCornerShape(20.dp)).padding(16.dp)) {
        Text(title, color = Color.White, style = MaterialTheme.typography.titleMedium)
        FlowRow(Modifier.padding(top = 12.dp)) {
            for (action in actions) SeatLabel(action.icon, action.label, Gold, action.onClick)
        }
    }
}
