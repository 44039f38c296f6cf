/*
 * Renders an audio room screen in Jetpack Compose. CylaRaScreen collects CylaRaViewModel's ui
 * state and passes it to the header, the seat grid, the chat pane, the mic and input rows, and a
 * set of sheets and dialogs, each gated by a local flag or a state field. User actions go back as
 * view model calls. One-shot state fields (a chat to open, a snackbar message, a sent gift) are
 * handled in LaunchedEffects that then call the matching consume or clear method. A per-second
 * elapsed-realtime clock feeds GuestTimerAnchor.secondsAt and secondsToNextAt for the seat chips,
 * the banner and the timer dialog. Leaving sets exitRequested, and onExit waits until host rewards
 * are empty and the board is no longer being read.
 */
package app.cylara

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.live.ui.showGiftAnimation
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.HourglassTop
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.material3.Surface
import androidx.compose.material.icons.filled.Menu
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.Dialog
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import app.badges.HostBadges
import app.chat.ChatPane
import app.live.ui.PeekUser
import app.common.LevelBadge
import app.common.giftRecipientsFromSeats
import app.common.giftRecipientsFromUsers
import app.games.RoomGamesSheet
import app.gift.GiftViewModel
import app.giftsheet.GiftSheet
import app.room.OnlineCountChip
import app.room.SeatColors
import app.ui.components.UserAvatar
import app.live.ui.UserProfileSheet
import app.format.formatCount
import app.roomui.MemberAvatarsRow
import app.roomui.OnlineUsersSheet
import app.roomui.ReportRoomDialog
import app.theme.BrandEnd
import app.theme.BrandStart
import app.theme.Gold
import app.theme.RoomBackground
import app.time.formatElapsed
import app.time.parseIsoDate
import app.ui.KeepScreenOn
import app.vip.VipBadge
import com.evmeto.live.data.remote.dto.GuestTimerAnchor
import com.evmeto.live.data.remote.dto.HostRewardDto
import com.evmeto.live.data.remote.dto.SeatDto
import com.evmeto.live.data.remote.dto.SimpleUserDto
import kotlinx.coroutines.delay

/**
 * Tint of the mic-off icon on a muted seat in SeatItem.
 */
val MutedRed = Color(0xFFFF2D55)

/**
 * Border of the host pill in RoomHeader; with no start or end given, linearGradient runs from the
 * top-left corner toward the far corner of whatever it is drawn on.
 */
val HeaderBorderBrush = Brush.linearGradient(
    listOf(Color(0xFF5B2DEB), Color(0xFFFF1F8E), Color(0xFFFF6A1F), Color(0xFFFFC21A))
)

/**
 * The last color repeats the first, so the ring shows no seam where the sweep wraps back to its
 * start.
 */
val AvatarRingBrush = Brush.sweepGradient(
    listOf(Color(0xFF5B2DEB), Color(0xFFFF1F8E), Color(0xFFFF6A1F), Color(0xFFFFC21A), Color(0xFF5B2DEB))
)

/**
 * Splits whole seconds into hours, minutes and seconds, and shows hours only when there is at
 * least one; 3725 gives h=1, m=(3725 % 3600)/60=2, s=5, so "1:02:05", while 125 gives "02:05".
 */
fun formatDuration(seconds: Long): String {
    val h = seconds / 3600
    val m = (seconds % 3600) / 60
    val s = seconds % 60
    return if (h > 0) String.format("%d:%02d:%02d", h, m, s) else String.format("%02d:%02d", m, s)
}

/** Elapsed-realtime clock that refreshes once per second. */
@Composable
fun rememberElapsedRealtime(): Long {
    // The first value is read at first composition, so callers never wait a second for a time. The
    // loop runs until produceState cancels its coroutine when the caller leaves composition. Each
    // caller gets its own clock, and a recomposition roughly once per second.
    val now by produceState(initialValue = SystemClock.elapsedRealtime()) {
        while (true) {
            delay(1000L)
            value = SystemClock.elapsedRealtime()
        }
    }
    return now
}

/**
 * Sums the coins of every reward for the title and lists each reward on its own line; an empty
 * list would give a total of 0, though CylaRaScreen only shows this dialog when the list is not
 * empty.
 */
@Composable
fun HostRewardsDialog(rewards: List<HostRewardDto>, onDismiss: () -> Unit) {
    var total = 0L
    for (reward in rewards) {
        total += reward.coins
    }
    // The OK button and a tap outside both call onDismiss, so the caller decides what closing
    // means, such as finishing a pending exit.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("OK") } },
        icon = { Text("\uD83C\uDF89", fontSize = 32.sp) },
        title = { Text("+$total coins") },
        text = {
            Column {
                // One line per reward, in list order, showing that reward's coins.
                for (reward in rewards) {
                    Text("+${reward.coins} coins")
                }
            }
        }
    )
}

/**
 * Draws the room's top bar: a host pill with avatar, title, badges, name line and time in room,
 * then the online count, an invite-or-report button, the member avatars and a close button. Every
 * tap is handed to a callback, so the bar holds no state of its own.
 */
@Composable
fun RoomHeader(
    title: String,
    host: SimpleUserDto?,
    joinedAt: String?,
    onlineCount: Int,
    members: List<SimpleUserDto>,
    isHost: Boolean,
    onHostClick: () -> Unit,
    onOnlineClick: () -> Unit,
    onMemberClick: (SimpleUserDto) -> Unit,
    onInvite: () -> Unit,
    onReport: () -> Unit,
    onClose: () -> Unit
) {
    // statusBarsPadding keeps the bar clear of the status bar area.
    Row(
        Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 14.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The whole pill is the host's tap target. Clip comes before background and clickable, so
        // the fill and the press ripple both follow the rounded shape. widthIn caps it at 200dp so
        // the chip, buttons and member row keep their space.
        Row(
            Modifier
                .clip(RoundedCornerShape(24.dp))
                .background(Color.Black.copy(alpha = 0.32f))
                .border(1.dp, HeaderBorderBrush, RoundedCornerShape(24.dp))
                .clickable(onClick = onHostClick)
                .padding(start = 4.dp, top = 4.dp, end = 12.dp, bottom = 4.dp)
                .widthIn(max = 200.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 42dp box paints the ring brush and pads 2dp, leaving exactly 38dp for the
            // avatar, so the ring shows as a 2dp band around it.
            Box(
                Modifier.size(42.dp).clip(CircleShape).background(AvatarRingBrush).padding(2.dp),
                contentAlignment = Alignment.Center
            ) {
                UserAvatar(host?.avatar, 38.dp, showBorder = false, vipFrame = host?.vipFrame)
            }
            Spacer(Modifier.width(9.dp))
            // weight with fill = false lets the text column shrink so long texts ellipsize,
            // without forcing it to take all the pill's spare width.
            Column(Modifier.weight(1f, fill = false)) {
                // A blank room name falls back to a generic label.
                Text(
                    if (title.isBlank()) "Audio room" else title,
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.labelLarge
                )
                val badges = host?.anyBadges
                // The badge row is drawn only when it would hold something: a non-empty badge
                // list, a non-blank VIP badge or a level above zero. With a null host all three
                // tests fail, so no empty padded row appears.
                if ((badges != null && !badges.isEmpty()) || !host?.vipBadge.isNullOrBlank() || (host?.level ?: 0) > 0) {
                    Row(Modifier.padding(top = 2.dp, bottom = 1.dp), verticalAlignment = Alignment.CenterVertically) {
                        // Badges may be null or empty here when only the VIP badge or the level
                        // opened the row.
                        HostBadges(badges, size = 15.dp)
                        if (!host?.vipBadge.isNullOrBlank()) {
                            Spacer(Modifier.width(4.dp))
                            VipBadge(host?.vipBadge, 15.dp)
                        }
                        host?.level?.takeIf { it > 0 }?.let { level ->
                            Spacer(Modifier.width(4.dp))
                            LevelBadge(level)
                        }
                    }
                }
                // A blank or missing name becomes "Host". The ID part is added only for a
                // non-blank username; a blank name with username "abc" yields "Host", then the
                // separator, then "ID abc".
                val hostLine = buildString {
                    val name = host?.name ?: ""
                    append(if (name.isBlank()) "Host" else name)
                    host?.username?.takeIf { it.isNotBlank() }?.let {
                        append(" \u00b7 ID ")
                        append(it)
                    }
                }
                Text(
                    hostLine,
                    color = Color.White.copy(alpha = 0.78f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.labelSmall
                )
                // TimeInRoom draws nothing when joinedAt is null or its parse result is null.
                TimeInRoom(joinedAt)
            }
        }
        Spacer(Modifier.width(8.dp))
        // The count is the size of the online users list the caller passes, so it matches the
        // member avatars shown beside it.
        OnlineCountChip(onlineCount, Modifier.clickable(onClick = onOnlineClick), compact = false)
        Spacer(Modifier.width(6.dp))
        // One round button serves both roles. The host gets invite, everyone else gets report, and
        // the icon and its content description switch on the same isHost flag.
        Box(
            Modifier
                .size(30.dp)
                .clip(CircleShape)
                .background(Color.Black.copy(alpha = 0.32f))
                .border(1.dp, Color.White.copy(alpha = 0.22f), CircleShape)
                .clickable(onClick = if (isHost) onInvite else onReport),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                if (isHost) Icons.Filled.PersonAdd else Icons.Filled.Flag,
                if (isHost) "Invite friends" else "Report this room",
                Modifier.size(14.dp),
                tint = Color.White.copy(alpha = 0.85f)
            )
        }
        // Member avatars take the remaining width. With none, a weighted spacer takes it instead,
        // so the close button stays at the right edge either way.
        if (members.isNotEmpty()) {
            Spacer(Modifier.width(6.dp))
            MemberAvatarsRow(members, onMemberClick, Modifier.weight(1f))
        } else {
            Spacer(Modifier.weight(1f))
        }
        Spacer(Modifier.width(6.dp))
        // Close goes through the caller's onClose, which CylaRaScreen wires to leaveRoom rather
        // than straight to navigation.
        IconButton(
            onClick = onClose,
            modifier = Modifier
                .size(34.dp)
                .clip(CircleShape)
                .background(Color.Black.copy(alpha = 0.32f))
                .border(1.dp, Color.White.copy(alpha = 0.22f), CircleShape)
        ) {
            Icon(Icons.Filled.Close, "Close", tint = Color.White)
        }
    }
}

/**
 * Hosts the whole room. It joins on entry, forwards lifecycle events, turns one-shot state into
 * navigation, snackbars and animations, and owns the local flags that open each sheet and dialog.
 * Leaving is routed so that pending host rewards are shown before onExit.
 */
@Composable
fun CylaRaScreen(
    roomId: Int,
    asHost: Boolean,
    onExit: () -> Unit,
    onRoomClosed: () -> Unit,
    onOpenProfile: (Int) -> Unit,
    onOpenChat: (Int, String) -> Unit,
    onTopUp: () -> Unit,
    onOpenRoomSettings: (Int) -> Unit = {},
    onNavigate: (String) -> Unit = {},
    viewModel: CylaRaViewModel = hiltViewModel()
) {
    KeepScreenOn()
    // Held as a State too, for the side menu, which reads the room's state through it.
    val roomState = viewModel.uiState.collectAsState()
    // The delegate reads the same State object that roomState holds, so both always see one
    // snapshot.
    val state by roomState
    val lifecycleOwner = LocalLifecycleOwner.current
    // Every lifecycle event of the current owner reaches the view model. Keying on the owner
    // re-registers if it changes, and onDispose removes the observer so a screen that has left
    // stops forwarding events.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> viewModel.onLifecycleEvent(event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // Per-user coin totals come from their own flow and go only to SeatGrid, keyed by user id.
    val seatCoins by viewModel.seatCoins.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    var showGiftSheet by remember { mutableStateOf(false) }
    // The side menu raises these three too (MenuContent's flags), hence Boolean?.
    val requestFlag = remember { mutableStateOf<Boolean?>(false) }
    // Reads go through the delegate; the checks below use == true, so a null set by the menu
    // counts as closed.
    var showMicRequests by requestFlag
    var showGamesSheet by remember { mutableStateOf(false) }
    val reportFlag = remember { mutableStateOf<Boolean?>(false) }
    var showReportDialog by reportFlag
    var showOnlineUsers by remember { mutableStateOf(false) }
    val giftViewModel: GiftViewModel = hiltViewModel()
    val giftState by giftViewModel.uiState.collectAsState()
    val pendingSelection = remember { mutableStateOf<Any?>(null) }
    // Non-null while a seat's action sheet is open; it also hides UserProfileSheet, because
    // tapping a seat selects its occupant too.
    var selectedSeat by remember { mutableStateOf<SeatDto?>(null) }
    val seatRewardFlag = remember { mutableStateOf<Boolean?>(false) }
    var showGuestTimer by seatRewardFlag
    // menuMode is handed to MenuContent as its screen state and reset to null when the menu dialog
    // is dismissed, so the next open starts fresh.
    var showMenu by remember { mutableStateOf(false) }
    val menuMode = remember { mutableStateOf<MenuMode?>(null) }
    // Set by tapping a member avatar. It becomes the input's "@name" placeholder and the recipient
    // id of the next message, and it is cleared after a send.
    var chatTarget by remember { mutableStateOf<SimpleUserDto?>(null) }
    var messageText by remember { mutableStateOf("") }
    val context = LocalContext.current
    // Set by leaveRoom. The exit effect and the host rewards dialog both read it to decide when
    // onExit may run.
    var exitRequested by remember { mutableStateOf(false) }
    // Does not call onExit itself. It marks the exit, so host rewards and an unfinished board read
    // can still be shown first.
    val leaveRoom: () -> Unit = {
        viewModel.leaveRoom()
        exitRequested = true
    }

    // Keys on roomId and asHost, so a plain recomposition does not join again, but a new room or
    // role does.
    LaunchedEffect(roomId, asHost) {
        viewModel.joinRoom(roomId, asHost)
    }
    // The pair's Int and String go to onOpenChat unchanged. The view model is then told it was
    // consumed, because a LaunchedEffect runs again whenever the screen re-enters composition
    // while the key is still set.
    LaunchedEffect(state.openChat) {
        val chat = state.openChat ?: return@LaunchedEffect
        onOpenChat(chat.first, chat.second)
        viewModel.consumeOpenChat()
    }
    // The effect also runs once with false at first composition, so the check is needed before
    // navigating.
    LaunchedEffect(state.roomClosed) {
        if (state.roomClosed) onRoomClosed()
    }
    // Removal from the room takes the same way out as the room closing.
    LaunchedEffect(state.removedFromRoom) {
        if (state.removedFromRoom) onRoomClosed()
    }
    // showSnackbar suspends until the snackbar leaves, so the clear runs only afterwards. A new
    // message changes the key and restarts the effect, cancelling the wait on the old one.
    LaunchedEffect(state.snackbarMessage) {
        val message = state.snackbarMessage ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(message)
        viewModel.clearSnackbarMessage()
    }
    // Leave only once pending host rewards have been shown.
    LaunchedEffect(exitRequested, state.hostRewards, state.readingBoard) {
        // Example: exitRequested is true but one host reward is pending, so nothing happens. The
        // rewards dialog's dismiss path then handles the exit.
        if (exitRequested && state.hostRewards.isEmpty() && !state.readingBoard) onExit()
    }
    // System back goes through leaveRoom too, so it never skips the view model call or the wait
    // for rewards.
    BackHandler { leaveRoom() }

    // The room's layers live inside the Scaffold, and the sheets and dialogs below it are drawn
    // over it.
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = RoomBackground,
        content = { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) {
                // Drawn first inside the Box, so every later child sits above the animated
                // backdrop.
                StageBackground(Modifier.fillMaxSize())
                Column(Modifier.fillMaxSize()) {
                    // The room's own host wins; state.hostUser fills in when the room or its host
                    // is not yet known. onHostClick opens a profile only when one of the two ids
                    // is present.
                    RoomHeader(
                        title = state.room?.name.orEmpty(),
                        host = state.room?.host ?: state.hostUser,
                        joinedAt = state.joinedAt,
                        onlineCount = state.onlineUsers.size,
                        members = state.onlineUsers,
                        isHost = state.isHost,
                        onHostClick = { (state.room?.hostId ?: state.hostUser?.id)?.let(onOpenProfile) },
                        onOnlineClick = { showOnlineUsers = true },
                        onMemberClick = { user -> chatTarget = user },
                        onInvite = { shareRoomInvite(context, state.room?.name, state.room?.code) },
                        onReport = { showReportDialog = true },
                        onClose = leaveRoom
                    )
                    // Only the host or an admin may tap seats that other users cannot, through
                    // canTapEmpty in SeatItem.
                    SeatGrid(
                        seats = state.seats,
                        seatCount = state.seatCount,
                        speakingUserIds = state.speakingUserIds,
                        canTapEmpty = state.isHost || state.isAdmin,
                        timers = state.guestTimers,
                        coins = seatCoins,
                        // The seat's occupant is the user its sheet's Follow and Block act on.
                        onSeatClick = { seat ->
                            selectedSeat = seat
                            seat.user?.let(viewModel::selectUser)
                        }
                    )
                    // The banner appears only when the current user has a guest timer.
                    val myTimer = state.myGuestTimer
                    if (myTimer != null) {
                        AudioBoardBanner(myTimer, onClick = { showGuestTimer = true })
                    }
                    // The room's chat takes what the header, seats and banner leave; a sender's line opens their card.
                    ChatPane(
                        messages = state.chat,
                        onUserClick = { line -> line.userId?.let { viewModel.applyRtcEvent(PeekUser(it, line.username, line.avatar)) } },
                        modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = 14.dp),
                    )
                    // Either asHost or state.isHost is enough for MicButton to show the request
                    // list instead of a join button.
                    Row(
                        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Sends a fixed greeting to the room, with no recipient.
                        SayHiButton(onClick = { viewModel.sendMessage("Hi \uD83D\uDC4B", null) })
                        Spacer(Modifier.weight(1f))
                        MicButton(
                            isHost = asHost || state.isHost,
                            isOnSeat = state.isOnSeat,
                            hasRequested = state.hasRequestedMic,
                            requestCount = state.micRequests.size,
                            onJoin = { viewModel.requestMic() },
                            onShowRequests = { showMicRequests = true }
                        )
                    }
                    Row(
                        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The placeholder shows the direct target as "@name" when one is set, and
                        // a generic prompt otherwise.
                        OutlinedTextField(
                            value = messageText,
                            onValueChange = { messageText = it },
                            modifier = Modifier.weight(1f),
                            placeholder = { Text(chatTarget?.name?.let { "@$it" } ?: "Say something") },
                            singleLine = true
                        )
                        // Blank text is ignored, and both text and target are kept. After a real
                        // send both are reset, so the next message goes to the whole room.
                        IconButton(onClick = {
                            if (messageText.isNotBlank()) {
                                viewModel.sendMessage(messageText, chatTarget?.id)
                                messageText = ""
                                chatTarget = null
                            }
                        }) {
                            Icon(Icons.AutoMirrored.Filled.Send, "Send", tint = Color.White)
                        }
                        IconButton(onClick = { showGiftSheet = true }) {
                            Icon(Icons.Filled.CardGiftcard, "Send gift", tint = Color.White)
                        }
                        IconButton(onClick = { showGamesSheet = true }) {
                            Icon(Icons.Filled.SportsEsports, "Games", tint = Color.White)
                        }
                        // Top-up leaves the room screen through the caller's callback, with no
                        // room-side call.
                        IconButton(onClick = onTopUp) {
                            Icon(Icons.Filled.AccountBalanceWallet, "Top up", tint = Color.White)
                        }
                        IconButton(onClick = { showMenu = true }) {
                            Icon(Icons.Filled.Menu, "Menu", tint = Color.White)
                        }
                        // The settings button follows state.isHost only, not the asHost argument.
                        if (state.isHost) {
                            IconButton(onClick = { onOpenRoomSettings(roomId) }) {
                                Icon(Icons.Filled.Settings, "Room settings", tint = Color.White)
                            }
                        }
                    }
                }
                // One gift plays at a time; the next waits in the view model's queue.
                state.pendingGift?.let { showGiftAnimation(it, viewModel::consumeGift, Modifier.align(Alignment.Center)) }
            }
        }
    )

    // The side menu, full screen over the room; what it opens in its place (a request, report or seat-reward dialog)
    // shows alone, and the menu comes back when that closes. Leaving it for a route closes it.
    if (showMenu && showMicRequests != true && showReportDialog != true && showGuestTimer != true) {
        // usePlatformDefaultWidth = false lets the Surface fill the screen. Dismissing also resets
        // menuMode, so a stale sub-screen does not come back on the next open.
        Dialog(onDismissRequest = { showMenu = false; menuMode.value = null }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            Surface(Modifier.fillMaxSize()) {
                // onBack opens a profile only when the id string parses as an Int. onSelect maps
                // "recharge" to top-up, "withdraw" to "coin_seller", and any other route r to
                // "host_r", so "income" becomes "host_income". The three flags are passed as State
                // objects: while the menu holds one true, the condition above hides the menu, and
                // it comes back once that flag clears, because showMenu is still true.
                MenuContent(
                    onBack = { userId -> showMenu = false; userId.toIntOrNull()?.let(onOpenProfile) },
                    onSelect = { route ->
                        showMenu = false
                        when (route) {
                            "recharge" -> onTopUp()
                            "withdraw" -> onNavigate("coin_seller")
                            else -> onNavigate("host_$route")
                        }
                    },
                    onRefresh = { showMenu = false; onTopUp() },
                    screenState = menuMode,
                    viewModel = viewModel,
                    context = context,
                    seatState = roomState,
                    seatRewardFlag = seatRewardFlag,
                    requestFlag = requestFlag,
                    reportFlag = reportFlag,
                )
            }
        }
    }

    // Submitting reports the room and closes the dialog; dismissing only closes it.
    if (showReportDialog == true) {
        ReportRoomDialog(
            onDismiss = { showReportDialog = false },
            onSubmit = { reason, details ->
                viewModel.reportRoom(reason, details)
                showReportDialog = false
            }
        )
    }
    // Picking a user closes the list and selects them. With no seat sheet open, that brings up
    // UserProfileSheet below.
    if (showOnlineUsers) {
        OnlineUsersSheet(
            state.onlineUsers,
            state.room?.hostId,
            state.myUserId,
            onDismiss = { showOnlineUsers = false },
            onUserClick = { user ->
                showOnlineUsers = false
                viewModel.selectUser(user)
            }
        )
    }
    // A gift sent through the gift view model is passed to the room's animation queue, then
    // consumed, so a re-entered composition does not queue it again.
    LaunchedEffect(giftState.lastSentGift) {
        val gift = giftState.lastSentGift ?: return@LaunchedEffect
        viewModel.showGiftAnimation(gift)
        giftViewModel.consumeLastSentGift()
    }
    if (showGiftSheet) {
        // The receiver is the room's hostId, then the id of the room's host or state.hostUser, and
        // finally the first recipient.
        var hostId: Int? = state.room?.hostId ?: (state.room?.host ?: state.hostUser)?.id
        // Recipients come from online users first and fall back to the seats when that list is
        // empty.
        var recipients = giftRecipientsFromUsers(state.onlineUsers, state.myUserId, hostId)
        if (recipients.isEmpty()) {
            recipients = giftRecipientsFromSeats(state.seats, hostId, state.myUserId, state.hostUser)
        }
        // Example: no room and no hostUser, and the seats give recipients with ids 7 and 9, so the
        // receiver becomes 7.
        if (hostId == null) {
            hostId = recipients.firstOrNull()?.userId
        }
        val receiverId = hostId
        // Without any receiver id the sheet is not drawn at all.
        if (receiverId != null) {
            GiftSheet(
                receiverId = receiverId,
                recipients = recipients,
                roomId = roomId,
                myUserId = state.myUserId,
                onDismiss = { showGiftSheet = false },
                onSent = { gift ->
                    showGiftSheet = false
                    viewModel.onGiftSent(gift)
                },
                onTopUp = {
                    showGiftSheet = false
                    onTopUp()
                }
            )
        }
    }
    // Both closing the games sheet and going to top-up clear the flag first.
    if (showGamesSheet) {
        RoomGamesSheet(
            roomId,
            onDismiss = { showGamesSheet = false },
            onTopUp = {
                showGamesSheet = false
                onTopUp()
            }
        )
    }
    // The flag alone is not enough: a non-host who raised it through the menu sees nothing here.
    if (showMicRequests == true && state.isHost) {
        MicRequestsSheet(
            state.micRequests,
            onDismiss = { showMicRequests = false },
            onApprove = { viewModel.approveMicRequest(it) },
            onReject = viewModel::rejectMicRequest
        )
    }
    // A local copy lets the null check smart-cast, since the delegated var cannot be.
    val seat = selectedSeat
    // Once the seat's sheet closes, its occupant is no longer the selected user.
    LaunchedEffect(seat) { if (seat == null) viewModel.dismissSelectedUser() }
    if (seat != null) {
        val selectedUser = state.selectedUser
        // Follow, friend and block states belong to state.selectedUser. They are used only when
        // that user is this seat's occupant; otherwise false is shown, so flags from an earlier
        // selection never leak in.
        val isSelectedUser = selectedUser != null && selectedUser.userId == seat.userId
        // Most actions close the sheet after calling the view model. onToggleFollow leaves it open
        // so the label can flip. onSetAllLocked launches in viewModelScope, so the call keeps
        // running after the sheet is gone.
        SeatActionSheet(
            seat = seat,
            isHost = state.isHost,
            isOwnSeat = seat.userId != null && seat.userId == state.myUserId,
            canModerate = state.isAdmin,
            onDismiss = {
                viewModel.dismissSelectedUser()
                selectedSeat = null
            },
            onViewProfile = {
                seat.userId?.let(onOpenProfile)
                selectedSeat = null
            },
            onTakeSeat = {
                viewModel.takeSeat(seat.seatNumber)
                selectedSeat = null
            },
            onToggleMute = {
                viewModel.toggleSeatMute(seat)
                selectedSeat = null
            },
            onToggleLock = {
                viewModel.toggleSeatLock(seat)
                selectedSeat = null
            },
            onSetAllLocked = { locked ->
                viewModel.viewModelScope.launch { setAllSeatsLocked(viewModel, locked) }
                selectedSeat = null
            },
            onMoveToSeat = { number ->
                viewModel.moveToSeat(number)
                selectedSeat = null
            },
            onKick = {
                viewModel.kickFromSeat(seat)
                selectedSeat = null
            },
            onLeaveSeat = {
                viewModel.leaveSeat()
                selectedSeat = null
            },
            isFollowing = if (isSelectedUser) state.selectedUserFollowing else false,
            isFriend = if (isSelectedUser) state.selectedUserFriend else false,
            isBlocked = if (isSelectedUser) state.selectedUserBlocked else false,
            onToggleFollow = { viewModel.toggleFollow() },
            onToggleBlock = {
                viewModel.toggleBlock()
                selectedSeat = null
            }
        )
    }
    // Shown only with no seat sheet open. A seat tap also selects its occupant, and without this
    // check both sheets would stack.
    if (selectedSeat == null) {
        val user = state.selectedUser
        if (user != null) {
            UserProfileSheet(
                user,
                state.selectedUserFollowing,
                state.selectedUserFriend,
                state.selectedUserBlocked,
                onDismiss = { viewModel.dismissSelectedUser() },
                onFollow = { viewModel.toggleFollow() },
                onViewProfile = {
                    onOpenProfile(user.userId)
                    viewModel.dismissSelectedUser()
                },
                onBlock = viewModel::toggleBlock
            )
        }
    }
    val guestTimer = state.myGuestTimer
    // Needs both the flag and a current timer; if the timer disappears, the dialog closes even
    // though the flag stays set.
    if (showGuestTimer == true && guestTimer != null) {
        GuestTimerDialog(guestTimer, onDismiss = { showGuestTimer = false })
    }
    // Any pending rewards keep this dialog up and hold back the exit effect above.
    if (state.hostRewards.isNotEmpty()) {
        HostRewardsDialog(
            state.hostRewards,
            onDismiss = {
                viewModel.dismissHostRewards()
                // Leaves once the board's last read is done; cleared first, so the exit effect doesn't leave again.
                if (exitRequested && !state.readingBoard) {
                    // Clearing exitRequested first keeps the exit effect from calling onExit a
                    // second time when hostRewards becomes empty.
                    exitRequested = false
                    onExit()
                }
            }
        )
    }
}

/**
 * Chooses the seat's buttons from its state and the viewer's role. Empty seats offer take and move
 * when unlocked, a lock toggle for host or moderator, and lock-all only for the host. Occupied
 * seats offer the profile, then mute and leave on one's own seat, or follow, block and moderation
 * on another's. Example: the host tapping an empty locked seat gets only the unlock and lock-all
 * buttons, with "This seat is locked."
 */
@Composable
fun SeatActionSheet(
    seat: SeatDto,
    isHost: Boolean,
    isOwnSeat: Boolean,
    canModerate: Boolean,
    onDismiss: () -> Unit,
    onViewProfile: () -> Unit,
    onTakeSeat: () -> Unit,
    onToggleMute: () -> Unit,
    onToggleLock: () -> Unit,
    onSetAllLocked: (Boolean) -> Unit,
    onMoveToSeat: (Int) -> Unit,
    onKick: () -> Unit,
    onLeaveSeat: () -> Unit,
    isFollowing: Boolean = false,
    isFriend: Boolean = false,
    isBlocked: Boolean = false,
    onToggleFollow: () -> Unit = {},
    onToggleBlock: () -> Unit = {}
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Column(horizontalAlignment = Alignment.End) {
                // A null userId is what makes the seat count as empty here.
                if (seat.userId == null) {
                    // Locked empty seats offer no take or move, even to the host.
                    if (!seat.isLocked) {
                        TextButton(onClick = onTakeSeat) { Text("Take seat") }
                        TextButton(onClick = { onMoveToSeat(seat.seatNumber) }) { Text("Move here") }
                    }
                    if (isHost || canModerate) {
                        TextButton(onClick = onToggleLock) { Text(if (seat.isLocked) "Unlock seat" else "Lock seat") }
                        // Every empty seat at once (seats/lock-all), the host's alone.
                        if (isHost) {
                            TextButton(onClick = { onSetAllLocked(true) }) { Text("Lock all seats") }
                            TextButton(onClick = { onSetAllLocked(false) }) { Text("Unlock all seats") }
                        }
                    }
                } else {
                    TextButton(onClick = onViewProfile) { Text("View profile") }
                    // One's own seat gets self mute and leave, and never follow, block or kick.
                    if (isOwnSeat) {
                        TextButton(onClick = onToggleMute) { Text(if (seat.isMuted) "Unmute" else "Mute") }
                        TextButton(onClick = onLeaveSeat) { Text("Leave seat") }
                    } else {
                        // Friends see no follow toggle at all, only block.
                        if (!isFriend) {
                            TextButton(onClick = onToggleFollow) { Text(if (isFollowing) "Unfollow" else "Follow") }
                        }
                        TextButton(onClick = onToggleBlock) { Text(if (isBlocked) "Unblock" else "Block") }
                        // Host or moderator may mute and remove another user from their seat.
                        if (isHost || canModerate) {
                            TextButton(onClick = onToggleMute) { Text(if (seat.isMuted) "Unmute" else "Mute") }
                            TextButton(onClick = onKick) { Text("Remove from seat") }
                        }
                    }
                }
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Close") } },
        title = { Text("Seat ${seat.seatNumber}") },
        text = {
            Text(
                when {
                    // The first matching case wins, so one's own seat reads as such even when the
                    // viewer is the host.
                    isOwnSeat -> "This is your seat."
                    seat.userId == null -> if (seat.isLocked) "This seat is locked." else "This seat is free."
                    isHost || canModerate -> "You can manage this seat."
                    else -> seat.user?.name ?: "Guest"
                }
            )
        }
    )
}

/**
 * Paints a fixed vertical gradient with a soft glow that drifts left and right. stage goes from 0
 * to 1 over 7 seconds and then back, because of RepeatMode.Reverse.
 */
@Composable
fun StageBackground(modifier: Modifier = Modifier) {
    val transition = rememberInfiniteTransition(label = "stage")
    val stage = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(7000, easing = LinearEasing), RepeatMode.Reverse),
        label = "stageT"
    )
    Canvas(
        modifier.background(
            Brush.verticalGradient(listOf(Color(0xFF241255), Color(0xFF160A3A), Color(0xFF0E0628)))
        )
    ) {
        // Example: on a 400 by 800 canvas the radius is 240 and the center is (stage × 400, 200).
        // Reading stage.value inside the draw block means only drawing repeats each frame, not
        // composition.
        val center = Offset(size.width * stage.value, size.height * 0.25f)
        val radius = size.minDimension * 0.6f
        drawCircle(
            brush = Brush.radialGradient(listOf(BrandStart.copy(alpha = 0.18f), Color.Transparent), center, radius),
            radius = radius,
            center = center
        )
    }
}

/**
 * A small timer under a seated guest: a status glyph, the seconds so far, and progress toward the
 * next reward. The glyph is chosen in order: all done, then counting and not muted, otherwise
 * paused.
 */
@Composable
fun GuestTimerChip(anchor: GuestTimerAnchor, now: Long, accent: Color) {
    val timer = anchor.timer
    Column(Modifier.padding(horizontal = 10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                if (timer.allDone) "\u2705" else if (!timer.muted && timer.counting) "\u23f1" else "\u23f8",
                fontSize = 9.sp
            )
            Spacer(Modifier.width(2.dp))
            // The time is dimmed when the timer is not ticking.
            Text(
                formatDuration(anchor.secondsAt(now)),
                color = Color.White.copy(alpha = if (timer.isTicking) 0.9f else 0.55f),
                fontSize = 9.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1
            )
        }
        Spacer(Modifier.height(2.dp))
        // Progress is elapsed / (elapsed + toNext): 300 seconds done with 600 to go gives 300/900,
        // about 0.33. With no next step the bar is full. coerceAtLeast(1) keeps the divisor from
        // being zero when both are 0.
        LinearProgressIndicator(
            progress = {
                val toNext = anchor.secondsToNextAt(now)
                if (toNext == null) {
                    1f
                } else {
                    val elapsed = anchor.secondsAt(now)
                    (elapsed.toFloat() / (elapsed + toNext).coerceAtLeast(1L)).coerceIn(0f, 1f)
                }
            },
            modifier = Modifier.fillMaxWidth().height(3.dp).clip(RoundedCornerShape(2.dp)),
            color = if (timer.allDone) Gold else accent,
            trackColor = Color.White.copy(alpha = 0.12f)
        )
    }
}

/**
 * A pill button whose role depends on the viewer. The host sees "Requests", with a count when
 * there are any. A seated non-host sees nothing, because of the early return. A user who has
 * requested sees a disabled-looking label, and anyone else sees the join label. Host is checked
 * first, so a seated host still gets the request list.
 */
@Composable
fun MicButton(
    isHost: Boolean,
    isOnSeat: Boolean,
    hasRequested: Boolean,
    requestCount: Int,
    onJoin: () -> Unit,
    onShowRequests: () -> Unit,
    modifier: Modifier = Modifier,
    label: String = "Join mic"
) {
    // Example: a host with 3 pending requests gets "Requests 3", and it is active; with 0 the text
    // is plain "Requests" and it is inactive.
    val (text, action, active) = when {
        isHost -> Triple(if (requestCount > 0) "Requests $requestCount" else "Requests", onShowRequests, requestCount > 0)
        isOnSeat -> return
        // The action is a no-op, so tapping after a request does nothing.
        hasRequested -> Triple("Requested", {}, false)
        else -> Triple(label, onJoin, true)
    }
    // Glow runs from 0.6 to 1 and back every 900ms. It is used only when active: it scales the
    // border alpha to between 0.3 and 0.5 and sets the icon alpha.
    val glow = rememberInfiniteTransition(label = "micReq").animateFloat(
        initialValue = 0.6f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(900), RepeatMode.Reverse),
        label = "glow"
    )
    val colors = if (active) {
        listOf(BrandStart, BrandEnd)
    } else {
        listOf(Color.White.copy(alpha = 0.18f), Color.White.copy(alpha = 0.12f))
    }
    Row(
        modifier
            .clip(RoundedCornerShape(20.dp))
            .background(Brush.horizontalGradient(colors))
            .border(
                1.dp,
                Color.White.copy(alpha = if (active) glow.value * 0.5f else 0.2f),
                RoundedCornerShape(20.dp)
            )
            .clickable(onClick = action)
            .padding(horizontal = 12.dp, vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The waiting icon shows only for a non-host with a pending request.
        Icon(
            if (hasRequested && !isHost) Icons.Filled.HourglassTop else Icons.Filled.Mic,
            null,
            Modifier.size(16.dp).alpha(if (active) glow.value else 0.8f),
            tint = Color.White
        )
        Spacer(Modifier.width(5.dp))
        Text(
            text,
            color = Color.White,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * Opens on a tap of the banner and keeps its own one-second clock. The second reward counts as
 * earned only when all are done.
 */
@Composable
fun GuestTimerDialog(anchor: GuestTimerAnchor, onDismiss: () -> Unit) {
    val now = rememberElapsedRealtime()
    val timer = anchor.timer
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("OK") } },
        icon = { Text("\u23f1", fontSize = 28.sp) },
        title = { Text("Audio Board") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Time on mic: ${formatDuration(anchor.secondsAt(now))}")
                RewardRow("First reward", timer.firstReward, timer.firstCompleted)
                RewardRow("Second reward", timer.secondReward, timer.allDone)
            }
        }
    )
}

/**
 * A tappable strip for the current user's own guest timer. Its text is chosen in order: all done,
 * then time to the next reward, otherwise a plain label.
 */
@Composable
fun AudioBoardBanner(anchor: GuestTimerAnchor, onClick: () -> Unit) {
    val now = rememberElapsedRealtime()
    val timer = anchor.timer
    val toNext = anchor.secondsToNextAt(now)
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 4.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(Gold.copy(alpha = 0.14f))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("\uD83C\uDF81", fontSize = 16.sp)
        Spacer(Modifier.width(8.dp))
        Column(Modifier.weight(1f)) {
            val text = when {
                timer.allDone -> "Audio Board: both rewards earned today"
                toNext != null -> {
                    // The coins come from nextRewardCoins when present, else the first reward
                    // until it is completed, then the second. Example: toNext 90, no
                    // nextRewardCoins, first not completed, first reward 50, giving "Audio Board:
                    // 01:30 to +50 coins".
                    val coins = timer.nextRewardCoins
                        ?: if (!timer.firstCompleted) timer.firstReward else timer.secondReward
                    "Audio Board: " + formatDuration(toNext) + " to +" + coins + " coins"
                }
                else -> "Audio Board"
            }
            Text(
                text,
                color = Color.White,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelMedium
            )
            Spacer(Modifier.height(4.dp))
            // Same progress rule as GuestTimerChip: elapsed over elapsed plus remaining, full when
            // there is no next step.
            LinearProgressIndicator(
                progress = {
                    if (toNext == null) {
                        1f
                    } else {
                        val elapsed = anchor.secondsAt(now)
                        (elapsed.toFloat() / (elapsed + toNext).coerceAtLeast(1L)).coerceIn(0f, 1f)
                    }
                },
                modifier = Modifier.fillMaxWidth().height(4.dp).clip(RoundedCornerShape(2.dp)),
                color = Gold,
                trackColor = Color.White.copy(alpha = 0.12f)
            )
        }
        Spacer(Modifier.width(8.dp))
        // Total time on mic, from the same anchor and clock as the text.
        Text(
            formatDuration(anchor.secondsAt(now)),
            color = Gold,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * Lists pending mic requests with accept and decline buttons that pass the user back. The list is
 * shown as given, so rows vanish only when the caller's list changes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MicRequestsSheet(
    requests: List<SimpleUserDto>,
    onDismiss: () -> Unit,
    onApprove: (SimpleUserDto) -> Unit,
    onReject: (SimpleUserDto) -> Unit
) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text("Mic requests", style = MaterialTheme.typography.titleMedium)
            // An empty list shows a hint but still draws the title.
            if (requests.isEmpty()) {
                Text("No pending requests", color = Color.Gray)
            }
            for (user in requests) {
                Row(
                    Modifier.fillMaxWidth().padding(vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    UserAvatar(user.avatar, 36.dp, vipFrame = user.vipFrame)
                    Spacer(Modifier.width(10.dp))
                    Text(user.name.orEmpty(), Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
                    TextButton(onClick = { onReject(user) }) { Text("Decline") }
                    TextButton(onClick = { onApprove(user) }) { Text("Accept") }
                }
            }
        }
    }
}

/**
 * One reward line: a done or not-done mark, the label, and "+coins" right-aligned by SpaceBetween.
 */
@Composable
fun RewardRow(label: String, coins: Long, done: Boolean) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text((if (done) "\u2705 " else "\u2b1c ") + label, style = MaterialTheme.typography.bodyMedium)
        Text(
            "+$coins coins",
            color = Gold,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Pill that sends a greeting; the caller supplies what a tap sends.
 */
@Composable
fun SayHiButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier
            .clip(RoundedCornerShape(22.dp))
            .background(Color.White.copy(alpha = 0.1f))
            .border(1.dp, Color.White.copy(alpha = 0.14f), RoundedCornerShape(22.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("\uD83D\uDC4B", fontSize = 18.sp)
        Spacer(Modifier.width(8.dp))
        Text(
            "Say hi to the room",
            color = Color.White,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/**
 * Draws one seat: glow, speaking ripples, the avatar ring or an empty dashed circle, a mic badge,
 * a number or host badge, the name line, and optional coin and timer chips. now and timerAnchor
 * come from SeatGrid's shared clock.
 */
@Composable
fun SeatItem(
    seat: SeatDto,
    isHostSeat: Boolean,
    speaking: Boolean,
    canTapEmpty: Boolean,
    timerAnchor: GuestTimerAnchor? = null,
    now: Long = 0L,
    coins: Long? = null,
    onClick: () -> Unit
) {
    // The host seat is gold. Others cycle through SeatColors by seatNumber - 1, so with eight
    // colors seat 10 takes index 9 % 8 = 1. coerceAtLeast(0) keeps seat 0 or lower at index 0.
    val accent = if (isHostSeat) {
        Gold
    } else {
        val index = (seat.seatNumber - 1).coerceAtLeast(0)
        SeatColors[index % SeatColors.size]
    }
    // One transition drives all three animations. They run on every seat, speaking or not, but
    // only a speaking seat uses them.
    val transition = rememberInfiniteTransition(label = "speak")
    val pulse by transition.animateFloat(
        initialValue = 1f,
        targetValue = 1.08f,
        animationSpec = infiniteRepeatable(tween(600), RepeatMode.Reverse),
        label = "pulse"
    )
    val ripple1 by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(1400, easing = LinearEasing)),
        label = "ripple1"
    )
    // ripple2 runs half a cycle ahead, and phase % 1f wraps 1.0 to 1.5 back to 0 to 0.5. When
    // ripple1 is 0.7, ripple2 is 1.2, giving 0.2, so the two rings always alternate.
    val ripple2 by transition.animateFloat(
        initialValue = 0.5f,
        targetValue = 1.5f,
        animationSpec = infiniteRepeatable(tween(1400, easing = LinearEasing)),
        label = "ripple2"
    )
    // Remembered once per item: an occupied seat starts at 0.8 scale. The effect runs again when
    // the seat number or occupant changes, springing occupied seats to full size and snapping
    // empty ones.
    val entrance = remember { Animatable(if (seat.userId == null) 1f else 0.8f) }
    LaunchedEffect(seat.seatNumber, seat.userId) {
        if (seat.userId != null) {
            entrance.animateTo(1f, spring(dampingRatio = Spring.DampingRatioMediumBouncy))
        } else {
            entrance.snapTo(1f)
        }
    }
    // Occupied or free seats are tappable by anyone; any other seat only when the caller allows
    // canTapEmpty.
    val enabled = seat.isOccupied || seat.isFree || canTapEmpty
    // Base size in dp: the glow box is 14 larger and the outer box 18 larger, so a 56 seat sits in
    // a 74dp box.
    val size = if (isHostSeat) 64f else 56f
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(Modifier.size((18 + size).dp), contentAlignment = Alignment.Center) {
            // Glow strength steps down from speaking, to seated, to empty.
            val glowAlpha = if (speaking) 0.55f else if (seat.userId != null) 0.22f else 0.08f
            Box(
                Modifier
                    .size((14 + size).dp)
                    .clip(CircleShape)
                    .background(Brush.radialGradient(listOf(accent.copy(alpha = glowAlpha), Color.Transparent)))
            )
            if (speaking) {
                for (phase in listOf(ripple1, ripple2)) {
                    val fraction = phase % 1f
                    // Each ring grows from size to size + 16 dp as its fraction goes from 0 to 1,
                    // and fades from 0.6 alpha to 0.
                    Box(
                        Modifier
                            .size((16 * fraction + size).dp)
                            .alpha((1f - fraction) * 0.6f)
                            .border(2.dp, accent, CircleShape)
                    )
                }
            }
            if (seat.userId == null) {
                // Remembered so the stroke and dash effect are not rebuilt on each recomposition;
                // the widths are in pixels.
                val dashedStroke = remember {
                    Stroke(width = 3f, pathEffect = PathEffect.dashPathEffect(floatArrayOf(14f, 12f), 0f))
                }
                Box(
                    Modifier
                        .size(size.dp)
                        .clip(CircleShape)
                        .background(Color.White.copy(alpha = 0.05f))
                        .drawBehind {
                            drawCircle(
                                color = if (seat.isLocked) Color.White.copy(alpha = 0.3f) else accent.copy(alpha = 0.6f),
                                style = dashedStroke
                            )
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        if (seat.isLocked) Icons.Filled.Lock else Icons.Filled.Mic,
                        null,
                        Modifier.size(20.dp),
                        tint = if (seat.isLocked) Color.White.copy(alpha = 0.4f) else accent.copy(alpha = 0.9f)
                    )
                }
            } else {
                // The host ring mixes gold with the brand color, and others use the seat's accent.
                val ring = if (isHostSeat) {
                    listOf(Gold, BrandEnd, Gold)
                } else {
                    listOf(accent, Color.White.copy(alpha = 0.7f), accent)
                }
                Box(
                    Modifier
                        .size(size.dp)
                        .scale(entrance.value * (if (speaking) pulse else 1f))
                        .clip(CircleShape)
                        .background(Brush.sweepGradient(ring))
                        .padding(2.5.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // 5dp smaller than the ring, which is exactly the 2.5dp padding on each side.
                    UserAvatar(seat.user?.avatar, (size - 5).dp, vipFrame = seat.user?.vipFrame)
                }
                // The bottom-end badge is grey when muted, the accent while speaking, and dark
                // otherwise.
                Box(
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 6.dp, bottom = 6.dp)
                        .size(20.dp)
                        .clip(CircleShape)
                        .background(
                            if (seat.isMuted) Color(0xFF3A3A4A) else if (speaking) accent else Color(0xFF241255)
                        )
                        .border(1.5.dp, Color(0xFF160A3A), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        if (seat.isMuted) Icons.Filled.MicOff else Icons.Filled.Mic,
                        if (seat.isMuted) "Muted" else "Mic on",
                        Modifier.size(11.dp),
                        tint = if (seat.isMuted) MutedRed else Color.White
                    )
                }
            }
            // The top-left badge is a gradient glyph on the host seat and the seat number on every
            // other seat.
            val badgeBrush: Brush = if (isHostSeat) {
                Brush.verticalGradient(listOf(BrandStart, BrandEnd))
            } else {
                SolidColor(Color(0xFF241255))
            }
            Box(
                Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 4.dp, top = 4.dp)
                    .size(20.dp)
                    .clip(CircleShape)
                    .background(badgeBrush)
                    .border(1.dp, accent.copy(alpha = 0.7f), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    if (isHostSeat) "\uD83D\uDC51" else seat.seatNumber.toString(),
                    color = Color.White,
                    fontSize = if (isHostSeat) 10.sp else 9.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        Row(Modifier.padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            // The fallback order is the user's name, then "Locked", then "Host" for seat 1, then
            // the join prompt.
            val name = seat.user?.name ?: when {
                seat.isLocked -> "Locked"
                isHostSeat -> "Host"
                else -> "Tap to join"
            }
            Text(
                name,
                Modifier.weight(1f, fill = false),
                color = Color.White.copy(alpha = if (seat.userId == null) 0.55f else 0.95f),
                fontWeight = if (seat.userId == null) FontWeight.Normal else FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelSmall
            )
            HostBadges(seat.user?.anyBadges, Modifier.padding(start = 3.dp), 12.dp)
            if (!seat.user?.vipBadge.isNullOrBlank()) {
                Spacer(Modifier.width(3.dp))
                VipBadge(seat.user?.vipBadge, 12.dp)
            }
            seat.user?.level?.takeIf { it > 0 }?.let { level ->
                Spacer(Modifier.width(3.dp))
                LevelBadge(level)
            }
        }
        // Show the username only when it adds something beyond the display name.
        val username = seat.user?.username?.takeIf { it.isNotBlank() && it != seat.user?.name }
        if (username != null) {
            Text(
                "ID $username",
                Modifier.padding(horizontal = 6.dp),
                color = Color.White.copy(alpha = 0.55f),
                fontSize = 9.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelSmall
            )
        }
        // SeatGrid passes 0 for any occupant missing from the coin map, so occupied seats it draws
        // always get a coin pill.
        if (coins != null && seat.userId != null) {
            Spacer(Modifier.height(2.dp))
            Row(
                Modifier
                    .clip(CircleShape)
                    .background(Brush.horizontalGradient(listOf(BrandStart.copy(alpha = 0.95f), Color(0xFFF59E0B))))
                    .padding(horizontal = 6.dp, vertical = 1.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("\uD83E\uDE99", fontSize = 8.sp)
                Spacer(Modifier.width(2.dp))
                Text(
                    formatCount(coins),
                    color = Color(0xFF3B2300),
                    fontSize = 9.sp,
                    fontWeight = FontWeight.ExtraBold,
                    maxLines = 1
                )
            }
        }
        // The timer chip needs both an anchor and an occupant.
        if (timerAnchor != null && seat.userId != null) {
            Spacer(Modifier.height(2.dp))
            GuestTimerChip(timerAnchor, now, accent)
        }
    }
}

/**
 * Lays out seats 1 to seatCount in rows of three. Seat 1 is the host seat. It keeps one clock for
 * all timer chips.
 */
@Composable
fun SeatGrid(
    seats: List<SeatDto>,
    seatCount: Int,
    speakingUserIds: Set<Int>,
    canTapEmpty: Boolean,
    timers: Map<Int, GuestTimerAnchor>,
    coins: Map<Int, Long>,
    onSeatClick: (SeatDto) -> Unit
) {
    val now = rememberElapsedRealtime()
    // Each number takes the first seat with that number, run through forDisplay, or a bare SeatDto
    // with only the number. Seats numbered outside 1..seatCount are not shown.
    val displaySeats = (1..seatCount).map { number ->
        seats.firstOrNull { it.seatNumber == number }?.forDisplay() ?: SeatDto(seatNumber = number)
    }
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 26.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Example: seatCount 8 gives rows of 3, 3 and 2, and the last row gets one weighted spacer
        // so its cells keep the same width.
        for (row in displaySeats.chunked(3)) {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
                for (seat in row) {
                    Box(Modifier.weight(1f)) {
                        val isHostSeat = seat.seatNumber == 1
                        val speaking = seat.userId != null && speakingUserIds.contains(seat.userId)
                        // The host seat never shows a guest timer.
                        val anchor = seat.userId
                            ?.takeIf { seat.seatNumber > 1 }
                            ?.let { timers[it] }
                            ?.takeIf { it.timer.rewardsActive }
                        // Null for an empty seat, so no pill; 0 for an occupant with no entry.
                        val seatCoins = seat.userId?.let { coins[it] ?: 0L }
                        SeatItem(seat, isHostSeat, speaking, canTapEmpty, anchor, now, seatCoins, onClick = { onSeatClick(seat) })
                    }
                }
                // Fills a short final row so the seats in it do not stretch.
                repeat(3 - row.size) {
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Shows how long ago joinedAt was, counting in wall-clock seconds.
 */
@Composable
fun TimeInRoom(joinedAt: String?, modifier: Modifier = Modifier) {
    // Parsed again only when joinedAt changes; a null result returns before anything is drawn.
    val startMillis = remember(joinedAt) { parseIsoDate(joinedAt)?.time } ?: return
    val elapsed = remember(startMillis) { mutableLongStateOf(0L) }
    // The value is updated before the delay, so the first figure shows at once; joined 90,500 ms
    // ago shows 90 seconds. Keyed on startMillis, so a new join time restarts the loop.
    LaunchedEffect(startMillis) {
        while (true) {
            elapsed.longValue = (System.currentTimeMillis() - startMillis) / 1000L
            delay(1000L)
        }
    }
    Row(modifier.padding(top = 1.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(
            Icons.Filled.Schedule,
            "Time in this room",
            Modifier.size(11.dp),
            tint = Color.White.copy(alpha = 0.7f)
        )
        Spacer(Modifier.width(3.dp))
        Text(
            formatElapsed(elapsed.longValue),
            color = Color.White.copy(alpha = 0.85f),
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * Builds the invite text and opens the system share chooser with it.
 */
fun shareRoomInvite(context: Context, roomName: String?, roomCode: String?) {
    // A blank or missing name falls back to a generic room phrase.
    val name = roomName?.takeIf { it.isNotBlank() } ?: "my audio room"
    val text = buildString {
        append("Join ")
        append(name)
        append(" on Nova Talk!")
        // The room code is added after a blank line, only when it is not blank.
        roomCode?.takeIf { it.isNotBlank() }?.let {
            append("\n\nRoom code: ")
            append(it)
        }
    }
    // A plain-text ACTION_SEND carries the message as EXTRA_TEXT and a fixed EXTRA_SUBJECT.
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
        putExtra(Intent.EXTRA_SUBJECT, "Nova Talk audio room")
    }
    // createChooser makes the system ask which app to share with each time.
    context.startActivity(Intent.createChooser(intent, "Invite friends"))
}
