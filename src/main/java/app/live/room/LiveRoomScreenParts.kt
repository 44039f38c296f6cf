/*
 * Holds the building blocks of the live room screen. These are a media snapshot built from the RTC
 * engine and the room state, extension names for chat lines and participants, and shared brushes
 * and icons. There are also composables for the header, chat lines, the guest-request banner and
 * sheet, the action bar, the summary dialog and the user sheet. None of these composables keeps
 * state of its own: each draws what its parameters say and reports taps through callbacks. So
 * which menu is open, who is shown and what an action does are decided by the caller. Several
 * functions only forward to another composable under a different signature.
 */
package app.live.room

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.beauty.RtcState
import app.live.controls.ActionMenu
import app.live.ui.PeekUser
import com.evmeto.live.data.remote.dto.HostBadgesDto
import com.evmeto.live.data.remote.dto.ParticipantDto
import com.evmeto.live.data.remote.dto.SimpleUserDto

/** A user the room's user sheet is about: the peeked user. */
typealias RoomUser = PeekUser

/** A PK battle being set up from the room: the opponent host. */
data class EvriToInvite(val opponentId: Int, val opponentName: String?)

/**
 * The room's media as the screen shows it: the RTC engine's state with the seats' mute flags and the camera
 * facing this device uses.
 */
data class LiveMediaState(
    val publishedUserIds: List<Int> = emptyList(),
    val error: String? = null,
    val isReconnecting: Boolean = false,
    val isBusy: Boolean = false,
    val isMicOn: Boolean = true,
    val isCameraOn: Boolean = true,
    val isFrontCamera: Boolean = true,
    val mutedUserIds: Set<Int> = emptySet(),
) {
    /**
     * of builds the snapshot from both states at once. takeIf yields null when not publishing, and
     * listOfNotNull drops it, as it does a null myUserId. Example: remote uids 5 and 9 with
     * myUserId 3 give [5, 9, 3] while publishing and [5, 9] otherwise. Every reconnecting state is
     * also busy, since isReconnecting requires connecting and not connected. mutedUserIds keeps
     * only muted seats that have a user; an empty muted seat is dropped by mapNotNull.
     */
    companion object {
        /** Users publishing are the remote broadcasters, and this user while publishing. */
        fun of(rtc: RtcState, room: LiveRoomUiState, frontCamera: Boolean): LiveMediaState = LiveMediaState(
            publishedUserIds = rtc.remoteUids + listOfNotNull(room.myUserId.takeIf { rtc.publishing }),
            error = rtc.error,
            // Lost after being connected: the engine is joining again.
            isReconnecting = rtc.connecting && rtc.engineReady && !rtc.connected && room.room != null,
            isBusy = rtc.connecting && !rtc.connected,
            isMicOn = rtc.micEnabled,
            isCameraOn = rtc.cameraEnabled,
            isFrontCamera = frontCamera,
            mutedUserIds = room.seats.filter { it.isMuted }.mapNotNull { it.userId }.toSet(),
        )
    }
}

// The chat line's fields under the names the room's chat pieces read.
val RoomChatLine.id: Long get() = messageId
val RoomChatLine.message: String get() = text
val RoomChatLine.avatarUrl: String? get() = avatar

/** A participant's role in the live ("host", "moderator", "guest", "viewer"). */
val ParticipantDto.liveRole: String get() = kind

/** True for a participant who watches the room: anyone but its host. */
fun ParticipantDto.isAudienceOf(hostId: Int?): Boolean = !isHost && userId != hostId

/** The top offset of the seat rail, below the header. */
val SeatRailTopOffset: Dp = 120.dp

/**
 * Fades from left to right across the pill; HostHeader draws the host card's border with it.
 */
val PillBorderBrush: Brush = Brush.horizontalGradient(listOf(Color(0x66FFFFFF), Color(0x22FFFFFF)))

/**
 * The sweep starts and ends on the same colour, so the ring shows no seam where the sweep closes.
 */
val AvatarRingBrush: Brush = Brush.sweepGradient(listOf(Color(0xFFFF1F8E), Color(0xFFFFC21A), Color(0xFF5B2DEB), Color(0xFFFF1F8E)))

/**
 * A getter, so each read returns Icons.Filled.Flag; HostHeader's report button draws it.
 */
val ReportIcon: ImageVector get() = Icons.Filled.Flag

/** An avatar sized in dp as a plain number. */
@Composable
fun UserAvatar(avatarUrl: String?, size: Int, showBorder: Boolean) {
    // Converts the whole-number size to dp and forwards it, passing only the size and the border
    // flag.
    app.ui.components.UserAvatar(avatarUrl, size.dp, showBorder = showBorder)
}

/** One chat line: the sender's name and the text; an official line as the official card. */
@Composable
fun RoomChatLineItem(line: RoomChatLine, onClick: (RoomChatLine) -> Unit) {
    // Official lines are drawn by ViewerCard and return early: no level badge, and no click
    // handler from this function.
    if (line.official) {
        ViewerCard(line)
        return
    }
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(14.dp))
            .background(Color.Black.copy(alpha = 0.35f))
            .clickable { onClick(line) }
            .padding(horizontal = 10.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The badge and its 4dp gap appear only when the line carries a level.
        if (line.level != null) {
            LevelBadge(line.level)
            Spacer(Modifier.width(4.dp))
        }
        // System lines read as a sentence without a colon, in a highlight colour. For example,
        // user1 with "joined" gives "user1 joined", while a normal line gives "user1: hello".
        Text(
            text = if (line.system) "${line.username} ${line.text}" else "${line.username}: ${line.text}",
            color = if (line.system) Color(0xFFFFD54F) else Color.White,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/** The room's comments: the chat list. */
@Composable
fun CommentList(comments: List<RoomChatLine>, onClick: (RoomChatLine) -> Unit, modifier: Modifier = Modifier) {
    // Adds nothing to RoomChat; the parameters go through in the same order.
    RoomChat(comments, onClick, modifier)
}


/** The report form: a reason and details. */
@Composable
fun ReportDialog(onDismiss: () -> Unit, onSubmit: (String, String) -> Unit) {
    // Both callbacks go to SubmitDialog unchanged.
    SubmitDialog(onDismiss, onSubmit)
}

/**
 * Shows the level badge, then the rank badge. Either is skipped when it is null or its badgeUrl is
 * null or blank; with neither, the row is composed but empty.
 */
@Composable
fun HostBadgesRow(badges: HostBadgesDto?, badgeSize: Dp) {
    val shown = listOfNotNull(badges?.level, badges?.rank).filter { !it.badgeUrl.isNullOrBlank() }
    Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
        for (badge in shown) BadgeImage(badge.badgeUrl, size = badgeSize)
    }
}

@Composable
fun BadgeImage(url: String?, size: Dp) {
    // Modifier.size sets both width and height, so the badge is drawn in a square of the given
    // size.
    app.components.RemoteImage(url, Modifier.size(size))
}

/**
 * Renders the level as a small pill, such as 7 as "Lv.7". Any Int is shown as given, zero and
 * negatives included, so callers filter first, as HostHeader does.
 */
@Composable
fun LevelBadge(level: Int) {
    Text(
        text = "Lv.$level",
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0xFF7C3AED))
            .padding(horizontal = 5.dp, vertical = 1.dp),
        color = Color.White,
        style = MaterialTheme.typography.labelSmall,
    )
}

/** The room's number pill in the header. */
@Composable
fun LoadingIndicator(roomId: Int, modifier: Modifier, highlighted: Boolean) {
    // Draws "ID" and the room id in a circle-clipped pill; highlighted only swaps the translucent
    // background for a solid one.
    Text(
        text = "ID $roomId",
        modifier = modifier
            .clip(CircleShape)
            .background(if (highlighted) Color(0xFFFF1F8E) else Color.Black.copy(alpha = 0.38f))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        color = Color.White,
        style = MaterialTheme.typography.labelSmall,
    )
}

/** Avatars of the viewers in the header; a tap selects one. */
@JvmName("ViewerPickerOfAny")
@Composable
fun ViewerPicker(viewers: List<Any>, onSelect: (Any) -> Unit, modifier: Modifier = Modifier) {
    // The negative spacing makes neighbouring avatars overlap by 5dp.
    LazyRow(modifier = modifier, horizontalArrangement = Arrangement.spacedBy((-5).dp), verticalAlignment = Alignment.CenterVertically) {
        // No key is given, so items are tracked by position. The avatar depends on the runtime
        // type: avatarUrl for ParticipantDto, avatar for SimpleUserDto, and none for any other
        // type.
        items(viewers) { viewer ->
            val avatar = when (viewer) {
                is ParticipantDto -> viewer.avatarUrl
                is SimpleUserDto -> viewer.avatar
                else -> null
            }
            // The tap hands back the same object that was in viewers, so the caller can cast it to
            // the type it passed in.
            Box(Modifier.clickable { onSelect(viewer) }) {
                app.ui.components.UserAvatar(avatar, 30.dp, showBorder = true)
            }
        }
    }
}

/** A small line under the header, such as the live's elapsed time. */
@Composable
fun liveCountdown(text: String, modifier: Modifier = Modifier) {
    // Shows the text exactly as given; any counting or formatting is left to the caller.
    Text(text, modifier = modifier, color = Color.White.copy(alpha = 0.8f), style = MaterialTheme.typography.labelSmall)
}

/** The header of the room: the host card, the viewer count and the close button. */
@Composable
fun HostHeader(
    name: String,
    avatar: String?,
    badges: HostBadgesDto?,
    level: Int?,
    vipBadge: String?,
    idText: String,
    title: String,
    viewerCount: Int,
    onFollow: () -> Unit,
    onViewers: () -> Unit,
    onClose: () -> Unit,
    onReport: (() -> Unit)?,
    audience: List<ParticipantDto>,
    onAudienceClick: (ParticipantDto) -> Unit,
    startedAt: String?,
) {
    // One row holds the host card, the viewer count, the audience avatars, report and close; the
    // title and the live badge are stacked under it.
    Column {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The whole host card, avatar and name included, is one click target that calls
            // onFollow.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(24.dp))
                    .background(Color.Black.copy(alpha = 0.38f))
                    .border(1.dp, PillBorderBrush, RoundedCornerShape(24.dp))
                    .clickable(onClick = onFollow)
                    .padding(start = 4.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                app.ui.components.UserAvatar(avatar, 38.dp, showBorder = false, vipFrame = vipBadge)
                Spacer(Modifier.width(8.dp))
                Column {
                    Text(name, color = Color.White, style = MaterialTheme.typography.labelLarge, maxLines = 1)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        HostBadgesRow(badges, 16.dp)
                        // A null or non-positive level shows no badge.
                        if (level != null && level > 0) LevelBadge(level)
                        Spacer(Modifier.width(4.dp))
                        Text(idText, color = Color.White.copy(alpha = 0.75f), style = MaterialTheme.typography.labelSmall)
                    }
                }
            }
            Spacer(Modifier.width(6.dp))
            // The pill shows only a number, so the semantics description tells accessibility
            // services it is the viewer count; a tap calls onViewers.
            Text(
                text = "$viewerCount",
                modifier = Modifier
                    .clip(CircleShape)
                    .background(Color.Black.copy(alpha = 0.38f))
                    .clickable(onClick = onViewers)
                    .semantics { contentDescription = "Viewers" }
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                color = Color.White,
                style = MaterialTheme.typography.labelMedium,
            )
            // Exactly one weighted child takes the free width: the audience avatars when there are
            // any, else an empty spacer. Either way, report and close stay at the right edge.
            if (audience.isNotEmpty()) {
                Spacer(Modifier.width(6.dp))
                // Every item the picker hands back comes from audience, a list of ParticipantDto,
                // which is what the cast relies on.
                ViewerPicker(audience, { onAudienceClick(it as ParticipantDto) }, Modifier.weight(1f))
            } else {
                Spacer(Modifier.weight(1f))
            }
            // With a null onReport, the report button is left out.
            if (onReport != null) {
                IconButton(onClick = onReport) {
                    Icon(ReportIcon, "Report this room", tint = Color.White)
                }
            }
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = "Close", tint = Color.White)
            }
        }
        // A blank title adds no line under the header.
        if (title.isNotBlank()) {
            Text(title, Modifier.padding(start = 16.dp), color = Color.White, style = MaterialTheme.typography.labelMedium)
        }
        if (startedAt != null) {
            LiveBadge(startedAt, Modifier.padding(start = 14.dp, top = 4.dp))
        }
    }
}

/** The host's banner for a new guest request: accept it, or open the list. */
@Composable
fun RequestBanner(
    flash: HandFlash?,
    onAccept: (HandFlash) -> Unit,
    onOpen: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null flash renders nothing, so the caller only has to clear the flash to hide the banner.
    if (flash == null) return
    // A tap anywhere on the banner opens the full list, while Accept and the close button take
    // their own taps, passing the flash or calling onDismiss.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(Color.Black.copy(alpha = 0.7f))
            .clickable(onClick = onOpen)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        app.ui.components.UserAvatar(flash.hand.avatar, 32.dp)
        Spacer(Modifier.width(8.dp))
        Text("${flash.hand.username} wants to join", Modifier.weight(1f), color = Color.White)
        TextButton(onClick = { onAccept(flash) }) { Text("Accept") }
        IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, "Dismiss", tint = Color.White) }
    }
}

/** The host's list of guest requests. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun JoinRequestsSheet(
    requests: List<RaisedHand>,
    onDismiss: () -> Unit,
    onAccept: (RaisedHand) -> Unit,
    onReject: (RaisedHand) -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Text("Join requests", Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
        // The empty message is shown above a list that then has no rows.
        if (requests.isEmpty()) {
            Text("No requests yet", Modifier.padding(16.dp))
        }
        LazyColumn {
            // Rows are keyed by userId, so each requesting user needs a distinct id in requests.
            items(requests, key = { it.userId }) { hand ->
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                    app.ui.components.UserAvatar(hand.avatar, 36.dp)
                    Spacer(Modifier.width(8.dp))
                    Text(hand.username, Modifier.weight(1f))
                    TextButton(onClick = { onReject(hand) }) { Text("Reject") }
                    TextButton(onClick = { onAccept(hand) }) { Text("Accept") }
                }
            }
        }
    }
}

/** The bar of room actions under the chat: like, share, report and the more menu. */
@Composable
fun RoomActionBar(
    openMenu: ActionMenu?,
    onMenuChange: (ActionMenu?) -> Unit,
    isPublisher: Boolean,
    isOnSeat: Boolean,
    isFrontCamera: Boolean,
    requestCount: Int,
    onFlipCamera: () -> Unit,
    onToggleCamera: () -> Unit,
    onFilters: () -> Unit,
    onPk: () -> Unit,
    onRequests: () -> Unit,
    onShare: () -> Unit,
    onLike: () -> Unit,
    onEmoji: () -> Unit,
    onReport: () -> Unit,
    onOpenProfile: (Int) -> Unit,
    onWallet: () -> Unit,
    onInvite: (Int) -> Unit,
    onLockAll: () -> Unit,
) {
    // The buttons sit in a column anchored 12dp from the right and 140dp above the bottom of a box
    // that fills the screen area it is given.
    Box(Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.align(Alignment.BottomEnd).padding(end = 12.dp, bottom = 140.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            IconButton(onClick = onLike, modifier = Modifier.clip(CircleShape).background(Color.Black.copy(alpha = 0.38f))) {
                Icon(Icons.Filled.Favorite, "Like", tint = Color(0xFFFF3B6B))
            }
            IconButton(onClick = onShare, modifier = Modifier.clip(CircleShape).background(Color.Black.copy(alpha = 0.38f))) {
                Icon(Icons.Filled.Share, "Share", tint = Color.White)
            }
            Box {
                // Whether the menu is open lives with the caller: the tap asks for
                // ActionMenu.More, and the menu is expanded only while openMenu equals it.
                IconButton(onClick = { onMenuChange(ActionMenu.More) }, modifier = Modifier.clip(CircleShape).background(Color.Black.copy(alpha = 0.38f))) {
                    Icon(Icons.Filled.MoreVert, "More", tint = Color.White)
                }
                // Dismissing, for example by tapping outside, reports null back to the caller.
                DropdownMenu(expanded = openMenu == ActionMenu.More, onDismissRequest = { onMenuChange(null) }) {
                    // pick wraps each action so the menu is closed first and the action runs
                    // after.
                    fun pick(action: () -> Unit): () -> Unit = { onMenuChange(null); action() }
                    DropdownMenuItem(text = { Text("Emoji") }, onClick = pick(onEmoji))
                    // Camera entries appear only for the publisher or a user on a seat. The flip
                    // label names the camera it switches to.
                    if (isPublisher || isOnSeat) {
                        DropdownMenuItem(text = { Text(if (isFrontCamera) "Rear camera" else "Front camera") }, onClick = pick(onFlipCamera))
                        DropdownMenuItem(text = { Text("Camera on/off") }, onClick = pick(onToggleCamera))
                        DropdownMenuItem(text = { Text("Filters") }, onClick = pick(onFilters))
                    }
                    // The publisher gets PK, requests, seat locking and Earnings; everyone else
                    // gets Report and Top up. Both Earnings and Top up call onWallet.
                    if (isPublisher) {
                        DropdownMenuItem(text = { Text("PK battle") }, onClick = pick(onPk))
                        DropdownMenuItem(text = { Text("Join requests ($requestCount)") }, onClick = pick(onRequests))
                        DropdownMenuItem(text = { Text("Lock all seats") }, onClick = pick(onLockAll))
                        DropdownMenuItem(text = { Text("Earnings") }, onClick = pick(onWallet))
                    } else {
                        DropdownMenuItem(text = { Text("Report") }, onClick = pick(onReport))
                        DropdownMenuItem(text = { Text("Top up") }, onClick = pick(onWallet))
                    }
                }
            }
        }
    }
}

/** The host's summary at the end of the live. */
@Composable
fun LiveSummaryDialog(items: List<Pair<String, String>>, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("Done") } },
        title = { Text("Live summary") },
        text = {
            Column {
                // Rows come out in the list's order, with the label on the left and the value in
                // bold on the right.
                for ((label, value) in items) {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        Text(label)
                        Text(value, fontWeight = FontWeight.Bold)
                    }
                }
            }
        },
    )
}

/** The user sheet's body: who the user is and what can be done about them. */
@Composable
fun RoomUserSheetContent(
    onUserChange: (RoomUser?) -> Unit,
    user: RoomUser?,
    onDismiss: () -> Unit,
    onBlock: (RoomUser) -> Unit,
    onCopyId: (String) -> Unit,
    onViewProfile: () -> Unit,
    isFollowing: Boolean,
    isMuted: Boolean,
    isAdmin: Boolean,
    onFollow: () -> Unit,
    onMessage: () -> Unit,
    onGift: () -> Unit,
    onMention: () -> Unit,
    seatIndex: Int,
    onMute: () -> Unit,
    onKick: () -> Unit,
    onInviteToSeat: () -> Unit,
    onRemoveFromSeat: () -> Unit,
    onReport: () -> Unit,
) {
    // With no user, nothing is drawn.
    if (user == null) return
    // Each action is a full-width text row that calls its callback on tap.
    @Composable
    fun action(label: String, onClick: () -> Unit) {
        Text(label, Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 10.dp))
    }
    Column(Modifier.fillMaxWidth().padding(bottom = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        app.ui.components.UserAvatar(user.avatar, 64.dp, vipFrame = user.vipFrame)
        Text(user.name, style = MaterialTheme.typography.titleMedium)
        // Tapping the id passes it to onCopyId as a string.
        Text("ID ${user.id}", Modifier.clickable { onCopyId(user.id.toString()) }, style = MaterialTheme.typography.labelSmall)
        action(if (isFollowing) "Unfollow" else "Follow", onFollow)
        action("Message", onMessage)
        action("Send a gift", onGift)
        action("Mention", onMention)
        action("View profile", onViewProfile)
        // Mute, Kick and the seat action are shown only when isAdmin is true.
        if (isAdmin) {
            action(if (isMuted) "Unmute" else "Mute", onMute)
            action("Kick", onKick)
            // A seatIndex of zero or more means the user is on a seat, so Remove is offered; a
            // negative index offers Invite instead.
            if (seatIndex >= 0) action("Remove from seat", onRemoveFromSeat) else action("Invite to seat", onInviteToSeat)
        }
        action("Report", onReport)
        // Block passes the user to onBlock first, then clears the sheet's user and dismisses. The
        // user was captured before onUserChange(null) runs, so onBlock still gets it.
        action("Block") { onBlock(user); onUserChange(null); onDismiss() }
    }
}

/** A loaded value with the job that loads it, as the room's overlay gets it. */
typealias InitialLoader = app.util.InitialLoader<*>
