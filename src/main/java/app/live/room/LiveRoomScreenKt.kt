/*
 * Renders a live room and the smaller pieces it is built from: a chat list, a running live timer,
 * user and participant sheets, reward and summary dialogs, a header card, a link-aware message
 * card, a report-reason sheet and a pulsing face-check banner. LiveRoomScreen collects the room
 * view model's uiState and mediaState and uses LaunchedEffects to turn flags in that state into
 * navigation, snackbars and local UI state. Local remembered flags decide which sheet or dialog is
 * open, and each one's callbacks reset its flag. A seat request checks camera and microphone
 * permission first and is replayed by an effect once the grant arrives. Publishing starts only
 * when the user is seated and both permissions are granted.
 */
package app.live.room

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evmeto.live.data.remote.dto.HostRewardDto
import app.cylara.RewardListContent
import app.result.DateUtils
import app.sheet.AppBottomSheet
import app.theme.AppColors
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.IconButton
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import com.evmeto.live.data.remote.dto.HostBadgesDto
import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.evmeto.live.data.remote.dto.SeatDto
import app.live.chat.ChatInputBar
import app.live.chat.EmojiPicker
import app.live.controls.ActionMenu
import app.live.controls.StageButton
import app.live.gift.GiftPanel
import app.live.gift.GiftViewModel
import app.live.gift.clearLastSentGift
import app.live.gift.clearMessage
import app.live.gift.lastSentGift
import app.live.gift.message
import app.live.gift.state
import app.live.pk.EvriToSheet
import app.live.ui.ErrorCard
import app.live.ui.FloatingHearts
import app.live.ui.showGiftAnimation
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.live.ui.KeepScreenOn
import app.live.ui.LocalInPictureInPicture
import app.live.ui.LocalSetPictureInPictureAllowed
import app.live.ui.EvriToOverlay
import app.live.ui.dismissKeyboardOnTap
import app.live.video.VideoSurface
import app.live.wallet.TopUpSheet
import app.live.widgets.FilterSheet
import app.live.widgets.giftRecipientsFromParticipants
import app.live.widgets.giftRecipientsFromSeats
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import app.ui.components.AppIcons
import app.ui.components.UserAvatar
import app.ui.icon.IconImage
import app.theme.ThemeColors
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.live.ui.PeekUser
import com.evmeto.live.data.remote.dto.ParticipantDto

/**
 * Shows chat lines newest-last in a lazy column. Rows come from a copy with duplicate ids removed,
 * while the auto-scroll effect is keyed on the size of the list as passed in. The effect therefore
 * runs only when the number of lines changes, not when the contents change at the same size.
 */
@Composable
fun RoomChat(
    lines: List<RoomChatLine>,
    onLineClick: (RoomChatLine) -> Unit = {},
    modifier: Modifier = Modifier
) {
    // Held here rather than inside LazyColumn so the effect below can drive the scroll position.
    val listState = rememberLazyListState()
    // Keep the newest line in view whenever the line count changes
    LaunchedEffect(lines.size) {
        // Guards the empty case, where lines.size - 1 would be -1.
        if (lines.isNotEmpty()) {
            // For example, with 12 lines this animates to index 11.
            listState.animateScrollToItem(lines.size - 1)
        }
    }
    // distinctBy keeps the first line seen for each id, in the original order, so ids [a, b, a]
    // render as [a, b]. It is recomputed only when a different list instance arrives.
    val distinctLines = remember(lines) { lines.distinctBy { it.id } }
    LazyColumn(
        modifier = modifier,
        state = listState,
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        items(distinctLines) { line ->
            RoomChatLineItem(line = line, onClick = onLineClick)
        }
    }
}

/**
 * Shows a "LIVE" pill with a blinking dot and the time since startedAt. The time is refreshed once
 * a second. If startedAt cannot be parsed, the badge draws nothing.
 */
@Composable
fun LiveBadge(
    startedAt: String,
    modifier: Modifier = Modifier
) {
    // Parsed once per startedAt; a null here means parsing failed, and both the ticking loop and
    // the badge are skipped.
    val startMillis = remember(startedAt) { DateUtils.parseDate(startedAt)?.time }
    // Keyed on startedAt, so a new start time resets the counter to zero before the next tick.
    val elapsedSeconds = remember(startedAt) { mutableLongStateOf(0L) }
    // Keyed on startMillis, so the loop restarts for a new start time and is cancelled when the
    // badge leaves composition.
    LaunchedEffect(startMillis) {
        if (startMillis == null) return@LaunchedEffect
        while (true) {
            // Integer division truncates: a start 65,400 ms ago gives 65 seconds.
            elapsedSeconds.longValue = (System.currentTimeMillis() - startMillis) / 1000
            // delay is a suspension point, so cancelling the effect ends this otherwise endless
            // loop.
            delay(1000)
        }
    }
    // The effects above are already registered when this return happens, so nothing is drawn but
    // composition stays consistent.
    if (startMillis == null) return

    // The dot blinks with every elapsed second
    val dotVisible = elapsedSeconds.longValue % 2 == 0L
    Row(
        modifier = modifier
            .clip(CircleShape)
            .background(Color.Black.copy(alpha = 0.38f))
            .border(1.dp, Color.White.copy(alpha = 0.18f), CircleShape)
            .padding(start = 4.dp, top = 3.dp, end = 10.dp, bottom = 3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .clip(CircleShape)
                .background(AppColors.LiveBadgeBackground)
                .padding(horizontal = 7.dp, vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The dot is fully white on even seconds and 35% white on odd seconds, giving a
            // one-second blink driven by the same counter as the clock text.
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(Color.White.copy(alpha = if (dotVisible) 1.0f else 0.35f))
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = "LIVE",
                color = Color.White,
                fontSize = 9.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(modifier = Modifier.width(6.dp))
        // formatDuration receives whole elapsed seconds, so the text changes at most once per
        // tick.
        Text(
            text = DateUtils.formatDuration(elapsedSeconds.longValue),
            color = Color.White,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * Wraps RoomUserSheetContent in a bottom sheet that is open exactly while user is non-null.
 * Closing it means passing null to onUserChange, and the content receives the same dismiss action
 * and every callback unchanged.
 */
@Composable
fun RoomUserSheet(
    user: RoomUser?,
    onUserChange: (RoomUser?) -> Unit,
    isFollowing: Boolean,
    isMuted: Boolean,
    isAdmin: Boolean,
    seatIndex: Int,
    onFollow: () -> Unit,
    onMessage: () -> Unit,
    onGift: () -> Unit,
    onMention: () -> Unit,
    onMute: () -> Unit,
    onKick: () -> Unit,
    onInviteToSeat: () -> Unit,
    onRemoveFromSeat: () -> Unit,
    onReport: () -> Unit,
    onBlock: (RoomUser) -> Unit,
    onViewProfile: () -> Unit,
    onCopyId: (String) -> Unit
) {
    // Remembered on onUserChange so the sheet gets the same dismiss lambda across recompositions
    // while the callback itself is unchanged.
    val dismiss = remember(onUserChange) { { onUserChange(null) } }
    AppBottomSheet(
        visible = user != null,
        onDismiss = dismiss
    ) {
        // onUserChange is passed through as well as dismiss, so the content can switch to another
        // user without closing the sheet.
        RoomUserSheetContent(
            onUserChange = onUserChange,
            user = user,
            onDismiss = dismiss,
            onBlock = onBlock,
            onCopyId = onCopyId,
            onViewProfile = onViewProfile,
            isFollowing = isFollowing,
            isMuted = isMuted,
            isAdmin = isAdmin,
            onFollow = onFollow,
            onMessage = onMessage,
            onGift = onGift,
            onMention = onMention,
            seatIndex = seatIndex,
            onMute = onMute,
            onKick = onKick,
            onInviteToSeat = onInviteToSeat,
            onRemoveFromSeat = onRemoveFromSeat,
            onReport = onReport
        )
    }
}

/**
 * Shows the given rewards with their coin total as the dialog title. Tapping OK or dismissing the
 * dialog calls the same onDismiss.
 */
@Composable
fun HostRewardDialog(
    rewards: List<HostRewardDto>,
    onDismiss: () -> Unit
) {
    // The sum is kept in a Long. Rewards of 100 and 250 coins give the title "350", and an empty
    // list gives "0".
    var totalCoins = 0L
    for (reward in rewards) {
        totalCoins += reward.coins
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(text = "OK")
            }
        },
        icon = {
            Icon(imageVector = Icons.Filled.Star, contentDescription = null)
        },
        title = {
            Text(text = totalCoins.toString())
        },
        text = {
            RewardListContent(rewards, 0)
        }
    )
}

// Room header card: a host pill with avatar, title, badges and status, then the room counter,
// an optional report button, the viewer list, a trailing icon button and an optional footer line.
object LiveRoomScreenKt {
    /** The screen's padding in dp, as a Java field (the web page's retry reads it). */
    @JvmField val ScreenPadding = 78f


    /**
     * Header of the card. The host pill calls onClick, the loading indicator calls onJoin, the
     * optional round button calls onAction, and the trailing close-icon button calls onReport. The
     * viewer list, or a spacer, takes whatever width remains.
     */
    @Composable
    fun RoomCard(
        title: String,
        label: String,
        badges: HostBadgesDto? = null,
        viewerCount: Int? = null,
        avatarUrl: String? = null,
        defaultStatus: String,
        statusText: String,
        roomId: Int,
        onClick: () -> Unit,
        onJoin: () -> Unit = {},
        onReport: () -> Unit,
        onAction: (() -> Unit)? = null,
        viewers: List<Any>,
        onViewerSelected: (Any) -> Unit,
        footer: String? = null
    ) {
        // Start-aligned column holding the header row and, below it, the optional footer.
        Column(horizontalAlignment = Alignment.Start) {
            // Header
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Host pill
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(24.dp))
                        .background(Color.Black.copy(alpha = 0.38f), RectangleShape)
                        .border(1.dp, PillBorderBrush, RoundedCornerShape(24.dp))
                        .clickable(onClick = onClick)
                        .padding(start = 4.dp, top = 4.dp, end = 12.dp, bottom = 4.dp)
                        .widthIn(max = 200.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The avatar ring is 42 dp with 2 dp padding, leaving 42 - 2×2 = 38 dp, which
                    // matches the size given to UserAvatar.
                    Box(
                        modifier = Modifier
                            .size(42.dp)
                            .clip(CircleShape)
                            .background(AvatarRingBrush)
                            .padding(2.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The avatar is drawn from label; avatarUrl is only used for the small
                        // badge image in the row below.
                        UserAvatar(label, 38, showBorder = false)
                    }
                    Spacer(Modifier.width(9.dp))
                    // weight with fill = false lets the text column shrink to fit its text without
                    // claiming spare width, so the pill stays inside its 200 dp cap.
                    Column(modifier = Modifier.weight(1f, fill = false)) {
                        Text(
                            title,
                            color = Color.White,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelLarge
                        )

                        // The badge row appears if badges is non-null and not empty, avatarUrl has
                        // non-blank text, or viewerCount is above zero. A null badges value
                        // compares as null == false, which is false. For example, badges null,
                        // avatarUrl "" and viewerCount 3 still show the row.
                        val showAccompanying = badges?.isEmpty() == false || !avatarUrl.isNullOrBlank() || (viewerCount ?: 0) > 0
                        if (showAccompanying) {
                            Row(
                                modifier = Modifier.padding(top = 2.dp, bottom = 1.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // HostBadgesRow receives badges even when it is null, because the
                                // row may be shown for the other two reasons.
                                HostBadgesRow(
                                    badges,
                                    badgeSize = 19.dp,
                                )
                                if (!avatarUrl.isNullOrBlank()) {
                                    Spacer(Modifier.width(4.dp))
                                    BadgeImage(avatarUrl, size = 19.dp)
                                }
                                // viewerCount is shown as a level badge only when positive; both 0
                                // and null skip it.
                                val level = viewerCount?.takeIf { it > 0 }
                                if (level != null) {
                                    Spacer(Modifier.width(4.dp))
                                    LevelBadge(level)
                                }
                            }
                        }

                        // Status line
                        val statusLine = if (statusText.isNotBlank()) {
                            // Both a blank status and the literal "Live now" fall back to
                            // defaultStatus. So "" and "Live now" give defaultStatus, while
                            // "Paused" is shown as is.
                            if (statusText == "Live now") defaultStatus else statusText
                        } else {
                            defaultStatus
                        }
                        Text(
                            statusLine,
                            color = Color.White.copy(alpha = 0.75f),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                    Spacer(Modifier.width(6.dp))
                }

                Spacer(Modifier.width(8.dp))
                // The join action is attached through the modifier; roomId and the trailing false
                // go straight to LoadingIndicator.
                LoadingIndicator(roomId = roomId, modifier = Modifier.clickable(onClick = onJoin), false)

                // The extra round button exists only when onAction is given. It shows ReportIcon
                // and calls onAction, not onReport.
                if (onAction != null) {
                    Spacer(Modifier.width(6.dp))
                    Box(
                        modifier = Modifier
                            .size(30.dp)
                            .clip(CircleShape)
                            .background(Color.Black.copy(alpha = 0.38f), RectangleShape)
                            .border(1.dp, Color.White.copy(alpha = 0.22f), CircleShape)
                            .clickable(onClick = onAction),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            ReportIcon,
                            "Report this room",
                            Modifier.size(14.dp),
                            tint = Color.White.copy(alpha = 0.85f)
                        )
                    }
                }

                // With viewers, the picker takes the remaining width through weight(1f); without
                // them, a weighted spacer does, so the close button stays at the trailing edge
                // either way.
                if (viewers.isNotEmpty()) {
                    Spacer(Modifier.width(6.dp))
                    ViewerPicker(
                        viewers = viewers,
                        onSelect = onViewerSelected,
                        modifier = Modifier.weight(1f),
                    )
                } else {
                    Spacer(Modifier.weight(1f))
                }

                Spacer(Modifier.width(6.dp))
                // The trailing 34 dp circular button shows a close icon and calls onReport.
                IconButton(
                    onClick = onReport,
                    modifier = Modifier
                        .size(34.dp)
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.38f), RectangleShape)
                        .border(1.dp, Color.White.copy(alpha = 0.22f), CircleShape)
                ) {
                    Icon(Icons.Filled.Close, contentDescription = "Close", tint = Color.White)
                }
            }

            // Only a null footer hides the countdown line; an empty string is still passed to
            // liveCountdown.
            if (footer != null) {
                liveCountdown(
                    text = footer,
                    modifier = Modifier.padding(start = 14.dp, bottom = 4.dp),
                )
            }
        }
    }

}

/**
 * Room screen for both host and viewer. It joins the room on entry and mirrors view-model state
 * into video, seats, overlays and controls. Local flags open sheets and dialogs, and effects keyed
 * on state fields perform navigation once per change. While in picture-in-picture, only the video
 * or seat layout is drawn.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
fun LiveRoomScreen(
    roomId: Int,
    isPublisher: Boolean,
    onExit: () -> Unit,
    onRoomClosed: () -> Unit,
    onOpenProfile: (Int) -> Unit,
    onOpenChat: (Int, String) -> Unit,
    onTopUp: () -> Unit,
    onStartEvriTo: (Int) -> Unit,
    onToolbarAction: (Int) -> Unit = {},
    viewModel: LiveRoomViewModel = hiltViewModel()) {
    // The State object is kept alongside the delegated value because the effect helpers below
    // receive it and can read its value when they run, not only at this composition.
    val uiState = viewModel.uiState.collectAsState()
    val state by uiState
    val lifecycleOwner = LocalLifecycleOwner.current

    /* Forward lifecycle events of the host screen to the room */
    DisposableEffect(lifecycleOwner) {
        // Every lifecycle event of the hosting owner goes to the view model, which decides what to
        // do for each.
        val observer = LifecycleEventObserver { _, event -> viewModel.onLifecycleEvent(event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose, or when the owner changes, keeps a previous owner from
        // calling into the view model.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    val mediaState by viewModel.mediaState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }

    val inPictureInPicture = LocalInPictureInPicture.current
    val setPictureInPictureAllowed = LocalSetPictureInPictureAllowed.current
    // Picture-in-picture is allowed only while this screen is in composition; leaving the screen
    // switches it back off.
    DisposableEffect(setPictureInPictureAllowed) {
        setPictureInPictureAllowed(true)
        onDispose { setPictureInPictureAllowed(false) }
    }

    val showGiftPanel = remember { mutableStateOf(false) }
    var showParticipants by remember { mutableStateOf(false) }

    // Both permissions are requested together, and allPermissionsGranted is true only when the
    // camera and the microphone are both granted.
    val permissions = rememberMultiplePermissionsState(
        listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
    // Holds the seat number waiting for the permission result. Because null also means "any seat",
    // permissionRequested below is what marks that a request is actually waiting.
    val pendingSeatRequest = remember { mutableStateOf<Int?>(null) }
    val permissionRequested = remember { mutableStateOf(false) }

    /* Requests a seat, asking for camera and microphone first when needed */
    val requestSeatWithPermissions: (Int?) -> Unit = { seatNumber ->
        if (permissions.allPermissionsGranted) {
            viewModel.requestSeat(seatNumber)
        } else {
            pendingSeatRequest.value = seatNumber
            permissionRequested.value = true
            // The prompt result arrives later through permissions.allPermissionsGranted, which
            // keys PendingCaptureEffect; that effect receives both pending states so it can replay
            // the request.
            permissions.launchMultiplePermissionRequest()
        }
    }

    // Restarts whenever the grant status flips and hands the helper the permissions, the view
    // model and both pending-request states.
    LaunchedEffect(permissions.allPermissionsGranted, block = PendingCaptureEffect(permissions, viewModel, permissionRequested, pendingSeatRequest, null) as suspend CoroutineScope.() -> Unit)
    // Re-run each time the seat status changes, with the current uiState available to the helper.
    LaunchedEffect(state.isOnSeat, block = StopCaptureEffect(permissions, uiState, null) as suspend CoroutineScope.() -> Unit)
    // Publishing needs both conditions and is re-checked when either changes. A viewer accepted
    // onto a seat who denied the camera therefore does not publish.
    LaunchedEffect(permissions.allPermissionsGranted, state.isOnSeat) {
        if (permissions.allPermissionsGranted && state.isOnSeat) {
            viewModel.startPublishing()
        }
    }

    var showReportDialog by remember { mutableStateOf(false) }
    var showJoinRequests by remember { mutableStateOf(false) }
    var showExitDialog by remember { mutableStateOf(false) }
    // Set by the exit dialog's Leave. The exit effect below watches it together with the summary,
    // so navigation waits until no summary is showing.
    val isExiting = remember { mutableStateOf(false) }
    var showFilterSheet by remember { mutableStateOf(false) }
    var showTopUpSheet by remember { mutableStateOf(false) }
    var showPkSheet by remember { mutableStateOf(false) }
    // A non-null seat opens SeatMenu further down; every menu action sets this back to null.
    val selectedSeat = remember { mutableStateOf<SeatDto?>(null) }
    // Each entry is one floating heart. System.nanoTime values serve as ids so FloatingHearts can
    // report a finished heart and have exactly that value removed.
    val heartBursts = remember { mutableStateOf<List<Long>>(emptyList()) }
    var showEmojiSheet by remember { mutableStateOf(false) }
    var openMenu by remember { mutableStateOf<ActionMenu?>(null) }
    remember { mutableStateOf<Any?>(null) }

    val giftViewModel: GiftViewModel = hiltViewModel()
    val giftState = giftViewModel.state.collectAsState()
    // Recipients come from the participant list first; only when that yields nothing are they
    // built from the seats.
    val giftRecipients = giftRecipientsFromParticipants(state.participants, state.currentUserId, state.hostId)
        .ifEmpty { giftRecipientsFromSeats(state.seats, state.hostId, state.currentUserId, state.host) }

    val giftMessage = remember { mutableStateOf<String?>(null) }
    val chatText = remember { mutableStateOf("") }

    // Joins on first composition and again whenever roomId or isPublisher change; the error card's
    // retry calls the same join.
    LaunchedEffect(roomId, isPublisher) {
        viewModel.join(roomId, isPublisher)
    }
    // Any visible snackbar is dismissed before leaving the screen. The host who ended the live leaves through the
    // summary's Done instead (the room's end reaches the room's feeds while the summary shows).
    LaunchedEffect(state.roomEnded, block = StreamFlagCheck({
        if (state.summaryItems.isEmpty()) {
            snackbarHostState.currentSnackbarData?.dismiss()
            onRoomClosed()
        }
    }, uiState, null) as suspend CoroutineScope.() -> Unit)
    // removedFromRoom is nullable; only an explicit true leaves the screen, while null and false
    // do nothing.
    LaunchedEffect(state.removedFromRoom) {
        if (state.removedFromRoom == true) onRoomClosed()
    }
    // Re-run when either the exit flag or the summary changes. If the summary is empty when Leave
    // is pressed, onExit runs at once; while it is non-empty, exit is left to the summary's Done
    // button.
    LaunchedEffect(isExiting.value, state.summaryItems) {
        if (isExiting.value && state.summaryItems.isEmpty()) onExit()
    }
    // Keyed on the count's value, so one heart is added per change to a positive count. For
    // example, 4 → 5 adds a heart, while 0 or null adds none.
    LaunchedEffect(state.likeCount) {
        if ((state.likeCount ?: 0) > 0) {
            heartBursts.value = heartBursts.value + System.nanoTime()
        }
    }
    // Forwards the sent gift with the current recipients, then clears it in the gift view model.
    // That changes the key back to null, the rerun returns early, and the same gift is not
    // forwarded twice.
    LaunchedEffect(giftState.value.lastSentGift) {
        val gift = giftState.value.lastSentGift ?: return@LaunchedEffect
        viewModel.onGiftSent(gift, giftRecipients)
        giftViewModel.clearLastSentGift()
        showGiftPanel.value = false
    }
    // The message is copied into local state and cleared at once, so the gift view model's slot is
    // free while the snackbar below is still suspended.
    LaunchedEffect(giftState.value.message) {
        giftState.value.message?.let {
            giftMessage.value = it
            giftViewModel.clearMessage()
        }
    }
    // showSnackbar suspends until the snackbar goes away. A newer message changes the key, which
    // cancels this call and shows the new text instead.
    LaunchedEffect(giftMessage.value) {
        giftMessage.value?.let {
            snackbarHostState.showSnackbar(it)
            giftMessage.value = null
        }
    }
    // Same pattern for room toasts: clearToast is called only after the snackbar has finished, so
    // toastMessage stays set while it is on screen.
    LaunchedEffect(state.toastMessage) {
        state.toastMessage?.let {
            snackbarHostState.showSnackbar(it)
            viewModel.clearToast()
        }
    }

    // A non-null closed message shows a dialog whose dismiss request is empty, so tapping outside
    // or pressing back cannot close it; only OK calls onRoomClosed.
    val closedMessage = state.closedMessage
    if (closedMessage != null) {
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = onRoomClosed) { Text("OK") }
            },
            icon = { Icon(Icons.Filled.Info, contentDescription = null) },
            title = { Text("Live ended") },
            text = { Text(closedMessage) })
    }

    // The pair is destructured into user id and name for navigation, then cleared so the same chat
    // is not opened again on the next run.
    LaunchedEffect(state.pendingChat) {
        state.pendingChat?.let { (userId, name) ->
            onOpenChat(userId, name)
            viewModel.clearPendingChat()
        }
    }
    // Any change in the room error, the media error or the reconnecting flag dismisses the current
    // snackbar; the error itself is shown by the error card further down.
    LaunchedEffect(state.error, mediaState.error, mediaState.isReconnecting) {
        snackbarHostState.currentSnackbarData?.dismiss()
    }

    // Back asks a publisher to confirm through the exit dialog, while a viewer leaves the room and
    // exits at once.
    BackHandler {
        if (isPublisher) {
            showExitDialog = true
        } else {
            viewModel.leaveRoom()
            onExit()
        }
    }
    KeepScreenOn()

    Box(modifier = Modifier.fillMaxSize().dismissKeyboardOnTap().background(Color.Black)) {
        // zIndex 10 draws the face-check countdown above the video, seats and overlays declared
        // after it.
        state.countdown?.let { countdown ->
            CountdownBanner(
                countdown,
                Modifier.align(Alignment.TopCenter).statusBarsPadding()
                    .padding(start = 16.dp, top = 72.dp, end = 16.dp).zIndex(10f))
        }

        // Every room type other than "multi_guest", including a missing room, uses the full-screen
        // video layout with a seat rail.
        if (state.room?.type != "multi_guest") {
            // Seat number 1 is treated as the host's seat.
            val hostSeatUserId = state.seats.firstOrNull { it.seatNumber == 1 }?.userId
            val spotlightUserId = state.spotlightUserId
            // Video source priority: the spotlight user, then the host seat's user if that user is
            // publishing, then the first publisher. For example, with no spotlight, a host of 7
            // and publishers [9, 12], the video shows 9.
            val videoUserId = spotlightUserId
                ?: hostSeatUserId?.takeIf { it in mediaState.publishedUserIds }
                ?: mediaState.publishedUserIds.firstOrNull()
            VideoSurface(viewModel.rtcEngine, videoUserId, isPublisher && spotlightUserId == null,
                modifier = Modifier.fillMaxSize())

            // The waiting message appears only for a viewer with no video source and
            // hostVideoAvailable explicitly false; a null value does not show it.
            if (!isPublisher && videoUserId == null && state.hostVideoAvailable == false) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        CircularProgressIndicator(color = Color.White, strokeWidth = 2.dp)
                        Spacer(modifier = Modifier.height(12.dp))
                        Text("Waiting for host's video\u2026",
                            color = Color.White.copy(alpha = 0.85f),
                            style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }

            // The rail receives null as the main-video user when the publisher shows their own
            // preview, and otherwise the user shown full screen.
            renderSeatGrid(viewModel.rtcEngine,
                state.seats,
                state.userStreams,
                mediaState.publishedUserIds,
                state.currentUserId,
                { seat -> selectedSeat.value = seat },
                Modifier.align(Alignment.TopEnd).statusBarsPadding()
                    .padding(top = SeatRailTopOffset, end = 12.dp),
                if (isPublisher && spotlightUserId == null) null else videoUserId,
                hostUserId = state.hostId,
                speakingUids = setOfNotNull(state.activeSpeakerId))
        } else {
            // Multi-guest rooms draw a seat board instead, using the room's maxSeats or 9 when the
            // room or its value is missing.
            renderSeatBoard(viewModel.rtcEngine,
                state.seats,
                state.userStreams,
                state.room?.maxSeats ?: 9,
                mediaState.publishedUserIds,
                state.currentUserId,
                { seat ->
                    if (seat.userId != null || isPublisher || state.isOnSeat) {
                        selectedSeat.value = seat
                    } else {
                        viewModel.requestSeat(seat.seatNumber)
                    }
                },
                Modifier.fillMaxSize(),
                hostUserId = state.hostId,
                speakingUids = setOfNotNull(state.activeSpeakerId))
        }

        // In picture-in-picture only the video or seat layout above is drawn; every overlay and
        // control below is skipped.
        if (!inPictureInPicture) {
            // The spinner covers both the room's loading and the media engine's busy state.
            if (state.isLoading || mediaState.isBusy) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = Color.White)
                }
            }

            RequestBanner(state.requestBanner,
                { request -> viewModel.respondToRequest(request) },
                {
                    viewModel.loadJoinRequests()
                    showJoinRequests = true
                },
                viewModel::dismissRequestBanner,
                Modifier.align(Alignment.TopCenter).statusBarsPadding()
                    .padding(start = 16.dp, top = 64.dp, end = 16.dp))

            // The room error takes precedence over the media error, and neither shows while media
            // is reconnecting. For example, state.error null with a media error and isReconnecting
            // false shows the media error.
            val errorText = (state.error ?: mediaState.error)?.takeUnless { mediaState.isReconnecting }
            if (errorText != null) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // Retry repeats the same join that runs on entry.
                    ErrorCard(errorText, {
                        viewModel.join(roomId, isPublisher)
                    })
                }
            }

            /* Darkens the top and bottom edges so the overlays stay readable */
            Box(modifier = Modifier.fillMaxSize().background(Brush.verticalGradient(
                0f to Color.Black.copy(alpha = 0.45f),
                0.25f to Color.Transparent,
                0.65f to Color.Transparent,
                1f to Color.Black.copy(alpha = 0.6f))))

            Column(modifier = Modifier.fillMaxSize().statusBarsPadding().padding(top = 6.dp)) {
                val host = state.host
                // Uses the host's username when it is not blank, then the host id, then an empty
                // string. A blank username with hostId 42 gives "ID 42".
                val idText = host?.username?.takeUnless { it.isBlank() }?.let { "ID $it" }
                    ?: state.hostId?.let { "ID $it" }
                    ?: ""
                // Arguments by position: follow (ignored for the publisher), a participants tap
                // that loads and then opens the list, close (confirm dialog for the publisher),
                // report (viewers only), the audience filtered against the host, and a start time
                // only for the publisher.
                HostHeader(host?.name ?: "",
                    host?.avatar,
                    host?.anyBadges,
                    host?.level,
                    host?.vipBadge,
                    idText,
                    state.room?.title ?: "",
                    state.viewerCount,
                    { if (!isPublisher) viewModel.toggleFollow(state.hostId) },
                    {
                        viewModel.loadParticipants()
                        showParticipants = true
                    },
                    {
                        if (isPublisher) {
                            showExitDialog = true
                        } else {
                            viewModel.leaveRoom()
                            onExit()
                        }
                    },
                    if (isPublisher) null else { { showReportDialog = true } },
                    state.participants.filter { it.isAudienceOf(state.hostId) },
                    { participant -> viewModel.selectParticipant(participant) },
                    if (isPublisher) state.room?.startedAt else null)

                // The Filter chip is offered only to the publisher or a seated user, the same
                // condition that gates the filter sheet below.
                if (isPublisher || state.isOnSeat) {
                    Spacer(modifier = Modifier.height(10.dp))
                    Row(
                        modifier = Modifier.padding(start = 16.dp)
                            .clip(RoundedCornerShape(18.dp))
                            .background(Color.Black.copy(alpha = 0.38f))
                            .clickable { showFilterSheet = true }
                            .padding(horizontal = 10.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Filled.AutoAwesome, "Filters", Modifier.size(15.dp), tint = Color.White)
                        Spacer(modifier = Modifier.width(5.dp))
                        Text("Filter", color = Color.White, style = MaterialTheme.typography.labelMedium)
                    }
                }

                Spacer(modifier = Modifier.weight(1f))

                // Comments are hidden while the gift panel is open so the panel has the space.
                if (state.comments.isNotEmpty() && !showGiftPanel.value) {
                    CommentList(state.comments,
                        { comment -> viewModel.onCommentClick(comment) },
                        Modifier.fillMaxWidth(0.8f).heightIn(max = 320.dp).padding(start = 14.dp))
                }

                Spacer(modifier = Modifier.height(14.dp))

                StageButton(isPublisher,
                    state.isOnSeat,
                    state.isJoinRequestPending,
                    state.joinRequests.size,
                    { requestSeatWithPermissions(null) },
                    { showJoinRequests = true },
                    Modifier.align(Alignment.End).padding(end = 12.dp, bottom = 4.dp),
                    "Join")

                // The first argument gives stage controls to the publisher or a seated user; a
                // viewer's join count is forced to 0.
                ChatInputBar(isPublisher || state.isOnSeat,
                    mediaState.isMicOn,
                    mediaState.isCameraOn,
                    state.isJoinRequestPending,
                    if (isPublisher) state.joinRequests.size else 0,
                    chatText.value,
                    { chatText.value = it },
                    {
                        // The field is cleared right after the send call, whatever sendComment
                        // does with the text.
                        viewModel.sendComment(chatText.value)
                        chatText.value = ""
                    },
                    viewModel::toggleMic,
                    { requestSeatWithPermissions(null) },
                    { viewModel.setCameraEnabled(!mediaState.isCameraOn) },
                    { TopUpGuardAction(isPublisher || state.isOnSeat, viewModel, { showTopUpSheet = true }, 0).invoke() },
                    {
                        // Recipients are loaded before the panel is shown, so the panel can be
                        // filled as soon as it appears.
                        viewModel.loadGiftRecipients()
                        showGiftPanel.value = true
                    },
                    { openMenu = ActionMenu.More },
                    Modifier.navigationBarsPadding().imePadding())

                AnimatedVisibility(
                    visible = showGiftPanel.value,
                    enter = slideInVertically { it } + fadeIn(),
                    exit = slideOutVertically { it } + fadeOut()) {
                    // The same guard is used here with a different integer, and again opens the
                    // top-up sheet through its callback.
                    GiftPanel(giftRecipients, roomId, isPublisher, viewModel, giftViewModel, state.hostId) { TopUpGuardAction(isPublisher || state.isOnSeat, viewModel, { showTopUpSheet = true }, 1).invoke() }
                }
            }

            // Finished hearts are removed by id, which keeps the list from growing for the life of
            // the screen.
            FloatingHearts(heartBursts.value,
                { id -> heartBursts.value = heartBursts.value - id },
                Modifier.align(Alignment.BottomEnd).padding(end = 26.dp, bottom = 150.dp)
                    .fillMaxHeight(0.72f).width(140.dp))

            // One gift plays at a time; the next waits in the view model's queue.
            state.pendingGift?.let { showGiftAnimation(it, viewModel::consumeGift, Modifier.align(Alignment.CenterStart).padding(start = 12.dp)) }

            EvriToOverlay(state.evriTo, viewModel::closeEvriTo)

            // openMenu is set to More by the chat bar and passed here with its setter, so the
            // action bar can switch or close the menu. Like both sends to the view model and adds
            // a local heart at once.
            RoomActionBar(openMenu,
                { openMenu = it },
                isPublisher,
                state.isOnSeat,
                mediaState.isFrontCamera,
                state.joinRequests.size,
                viewModel::flipCamera,
                viewModel::toggleCamera,
                { showFilterSheet = true },
                { showPkSheet = true },
                { showJoinRequests = true },
                { viewModel.shareRoom() },
                {
                    viewModel.sendLike()
                    heartBursts.value = heartBursts.value + System.nanoTime()
                },
                { showEmojiSheet = true },
                { showReportDialog = true },
                onOpenProfile,
                { if (isPublisher) viewModel.openEarnings() else onTopUp() },
                { userId -> if (isPublisher) viewModel.inviteToSeat(userId) else onToolbarAction(userId) },
                // The seat card's "Lock all" (seats/lock-all), then the seats read again.
                { viewModel.viewModelScope.launch { RoomCloseCoroutine(viewModel, true).mapKnownFields() } })

            // Shows both gift messages and toasts, above the navigation bar.
            SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter).navigationBarsPadding())
        }
    }

    // Choosing an opponent closes the sheet, prepares the match in the view model, and then
    // navigates with the same id.
    if (showPkSheet) {
        EvriToSheet({ showPkSheet = false }, { opponentId ->
            showPkSheet = false
            viewModel.prepareEvriTo(opponentId)
            onStartEvriTo(opponentId)
        })
    }

    // Picking a user closes the list first, then selects that user, which can open the user sheet.
    if (showParticipants) {
        ParticipantsSheet(state.participants,
            state.hostId,
            state.currentUserId,
            { showParticipants = false },
            { userId ->
                showParticipants = false
                viewModel.selectUser(userId)
            })
    }

    // The picked emoji is appended at the end of the chat text, not at the cursor, and the sheet
    // closes.
    if (showEmojiSheet) {
        ModalBottomSheet(onDismissRequest = { showEmojiSheet = false }) {
            EmojiPicker { emoji ->
                chatText.value = chatText.value + emoji
                showEmojiSheet = false
            }
        }
    }

    // The second callback closes the sheet and then hands off to onTopUp.
    if (showTopUpSheet) {
        TopUpSheet(roomId, { showTopUpSheet = false }, {
            showTopUpSheet = false
            onTopUp()
        })
    }

    // The seat condition is checked again here, so a flag left set after leaving the seat shows
    // nothing. The settings are collected only while the sheet is shown.
    if (showFilterSheet && (isPublisher || state.isOnSeat)) {
        val filterSettings by viewModel.filterSettings.collectAsState()
        FilterSheet(filterSettings, viewModel::updateFilters, { showFilterSheet = false })
    }

    // Every SeatMenu action ends by setting selectedSeat to null, which closes the menu on the
    // next composition.
    val seat = selectedSeat.value
    if (seat != null) {
        // A null userId never counts as the current user's seat, even if currentUserId is also
        // null.
        val isMe = seat.userId != null && seat.userId == state.currentUserId
        SeatMenu(seat,
            isMe,
            seat.isLocked,
            seat.isMuted,
            { selectedSeat.value = null },
            { userId, enabled ->
                viewModel.setUserMic(userId, enabled)
                selectedSeat.value = null
            },
            { enabled ->
                seat.userId?.let { viewModel.setUserCamera(it, enabled) }
                selectedSeat.value = null
            },
            { userId ->
                viewModel.kickFromSeat(userId)
                selectedSeat.value = null
            },
            { _, step ->
                viewModel.switchSeat(seat.seatNumber + step)
                selectedSeat.value = null
            },
            {
                viewModel.leaveSeat()
                selectedSeat.value = null
            },
            {
                viewModel.lockSeat(seat.seatNumber)
                selectedSeat.value = null
            },
            {
                viewModel.unlockSeat(seat.seatNumber)
                selectedSeat.value = null
            },
            { userId ->
                viewModel.spotlightUser(userId)
                selectedSeat.value = null
            },
            {
                // A seated user moves to the seat; others ask for it.
                if (state.isOnSeat) viewModel.switchSeat(seat.seatNumber) else requestSeatWithPermissions(seat.seatNumber)
                selectedSeat.value = null
            },
            onViewProfile = { userId ->
                onOpenProfile(userId)
                selectedSeat.value = null
            },
            isHost = isPublisher)
    }

    // Submitting a reason and details sends the room report and closes the dialog.
    if (showReportDialog) {
        ReportDialog({ showReportDialog = false }, { reason, details ->
            viewModel.reportRoom(reason, details)
            showReportDialog = false
        })
    }

    // The sheet also requires isPublisher, so only the host can accept or reject requests.
    if (showJoinRequests && isPublisher) {
        JoinRequestsSheet(state.joinRequests,
            { showJoinRequests = false },
            { request -> viewModel.acceptJoinRequest(request) },
            { request -> viewModel.rejectJoinRequest(request) })
    }

    // Leave only sets isExiting and calls leaveRoom; the navigation itself happens in the
    // isExiting effect once no summary is showing.
    if (showExitDialog) {
        AlertDialog(
            onDismissRequest = { showExitDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showExitDialog = false
                    isExiting.value = true
                    viewModel.leaveRoom()
                }) { Text("Leave") }
            },
            dismissButton = {
                TextButton(onClick = { showExitDialog = false }) { Text("Cancel") }
            },
            title = { Text("Leave room?") },
            text = { Text("Are you sure you want to leave?") })
    }

    // The summary takes over exit: Done clears it and then calls onExit.
    if (state.summaryItems.isNotEmpty()) {
        LiveSummaryDialog(state.summaryItems) {
            viewModel.clearSummary()
            onExit()
        }
    }

    // The host's rewards issued mid-stream pop up until OK; those already seen don't come back.
    val seenRewards = remember { mutableStateOf(0) }
    // With 3 rewards and 1 seen, the last 2 are shown. OK records the list size at that moment, so
    // only rewards added afterwards bring the dialog back, and none appear while a summary is
    // showing.
    if (isPublisher && state.summaryItems.isEmpty() && state.liveRewards.size > seenRewards.value) {
        HostRewardDialog(state.liveRewards.drop(seenRewards.value)) { seenRewards.value = state.liveRewards.size }
    }
}

/**
 * Draws a chat line as an "OFFICIAL" card on a purple-to-pink gradient. Every http or https run in
 * the message becomes an underlined link.
 */
@Composable
fun ViewerCard(line: RoomChatLine) {
    val shape = RoundedCornerShape(16.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth(0.98f)
            .clip(shape)
            .background(
                Brush.horizontalGradient(
                    listOf(
                        Color(0xFF7C3AED).copy(alpha = 0.75f),
                        Color(0xFFDB2777).copy(alpha = 0.65f),
                    )
                )
            )
            .border(1.dp, ThemeColors.surface.copy(alpha = 0.8f), shape)
            .padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = Modifier
                .size(28.dp)
                .clip(CircleShape)
                .background(Color.LightGray),
            contentAlignment = Alignment.Center,
        ) {
            // Falls back to the default avatar icon when the line has no avatar URL.
            if (line.avatarUrl != null) {
                UserAvatar(line.avatarUrl, 28.dp, showBorder = false)
            } else {
                IconImage(AppIcons.DefaultAvatar, modifier = Modifier.size(24.dp))
            }
        }
        Spacer(Modifier.width(8.dp))
        Column(Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    line.username,
                    color = ThemeColors.surface,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelMedium,
                )
                Spacer(Modifier.width(5.dp))
                Text(
                    "OFFICIAL",
                    Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(ThemeColors.surface)
                        .padding(horizontal = 4.dp, vertical = 1.dp),
                    color = Color(0xFF3B2300),
                    fontSize = 8.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            Spacer(Modifier.height(2.dp))
            val message = line.message
            // Walks the matches in order, appending the plain text before each one, then the link,
            // then any trimmed punctuation, so no character of the message is lost.
            val annotated = buildAnnotatedString {
                var lastIndex = 0
                for (match in DefaultSheetState.findAll(message)) {
                    append(message.substring(lastIndex, match.range.first))
                    // Trailing punctuation is kept as plain text after the link.
                    val url = match.value.trimEnd('.', ',', ')', '!', '?')
                    // For a 20-character match ending in ")." both characters are trimmed, so the
                    // link covers 18 characters and ")." follows as plain text.
                    withLink(
                        LinkAnnotation.Url(
                            url,
                            TextLinkStyles(
                                SpanStyle(
                                    color = ThemeColors.surface,
                                    fontWeight = FontWeight.SemiBold,
                                    textDecoration = TextDecoration.Underline,
                                )
                            )
                        )
                    ) {
                        append(url)
                    }
                    // The part cut off by trimEnd is appended unlinked; it is empty when nothing
                    // was trimmed.
                    append(match.value.substring(url.length))
                    // range.last is inclusive, hence +1 to start after the match.
                    lastIndex = match.range.last + 1
                }
                // The tail after the last match; with no matches this is the whole message.
                append(message.substring(lastIndex))
            }
            Text(
                annotated,
                color = Color.LightGray,
                lineHeight = 18.sp,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Bottom sheet listing users by name. Tapping the name calls onViewerClick and tapping the avatar
 * icon calls onProfileClick. The sheet does not close itself on either tap.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ViewerScaffold(
    viewers: List<RoomChatLine>,
    onDismiss: () -> Unit,
    onViewerClick: (RoomChatLine) -> Unit,
    onProfileClick: (RoomChatLine) -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        LazyColumn {
            items(viewers) { viewer ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(viewer.username, Modifier.weight(1f).clickable { onViewerClick(viewer) })
                    IconImage(
                        AppIcons.DefaultAvatar,
                        modifier = Modifier.size(24.dp).clickable { onProfileClick(viewer) },
                    )
                }
            }
        }
    }
}

/**
 * Reason sheet: one radio row per entry of PlaceholderItems plus a free text field. Submit passes
 * the selected key (not the label) and the text. The sheet does not close itself on submit.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubmitDialog(onDismiss: () -> Unit, onSubmit: (String, String) -> Unit) {
    // Starts on the first pair's key, so a reason is always selected.
    var selectedViewer by remember { mutableStateOf(PlaceholderItems.first().first) }
    var count by remember { mutableStateOf("") }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        PlaceholderItems.forEach { (value, label) ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = selectedViewer == value, onClick = { selectedViewer = value })
                Text(label)
            }
        }
        // Any text is accepted, including an empty string, and passed to onSubmit unchanged.
        OutlinedTextField(value = count, onValueChange = { count = it })
        Button(onClick = { onSubmit(selectedViewer, count) }) {
            Text("Submit")
        }
    }
}

/**
 * Horizontal list of user names, each calling onViewerClick when tapped.
 */
@Composable
fun ViewerPicker(viewers: List<RoomChatLine>, onViewerClick: (RoomChatLine) -> Unit, modifier: Modifier = Modifier) {
    // Negative spacing lets neighbouring entries overlap.
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy((-5).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items(viewers) { viewer ->
            Text(viewer.username, Modifier.clickable { onViewerClick(viewer) })
        }
    }
}

/**
 * A top-level value separate from the Float field of the same name inside the object.
 */
private val ScreenPadding = 78.dp

/**
 * Key/label pairs: the label is shown, and the key is what SubmitDialog passes to onSubmit.
 */
private val PlaceholderItems = listOf(
    "nudity" to "Nudity",
    "sexual_content" to "Sexual content",
    "harassment" to "Harassment",
    "hate" to "Hate speech",
    "violence" to "Violence",
    "scam" to "Scam",
    "minor_safety" to "Minor safety",
    "other" to "Something else",
)

// Matches http and https links in plain text.
private val DefaultSheetState = Regex("https?://[^\\s]+")

/**
 * Four-stop linear gradient; with no offsets given, Compose spreads it from the top-left to the
 * bottom-right of the drawn area.
 */
private val DefaultTextStyle =
    Brush.linearGradient(
        listOf(
            Color(0xFF5B2DEB),
            Color(0xFFFF1F8E),
            Color(0xFFFF6A1F),
            Color(0xFFFFC21A),
        )
    )

// The first color is repeated at the end so the sweep closes without a seam.
private val DefaultShape =
    Brush.sweepGradient(
        listOf(
            Color(0xFF5B2DEB),
            Color(0xFFFF1F8E),
            Color(0xFFFF6A1F),
            Color(0xFFFFC21A),
            Color(0xFF5B2DEB),
        )
    )

/**
 * Twenty emoji offered as quick picks.
 */
internal val EmptyItems = listOf(
    "😊",
    "😂",
    "😍",
    "🔥",
    "👏",
    "🎉",
    "😮",
    "😢",
    "👍",
    "🙌",
    "🌹",
    "💖",
    "👑",
    "⭐",
    "🎯",
    "💯",
    "🤩",
    "😎",
    "🤗",
    "👋",
)

/**
 * Applies one seat update. When another user occupies the seat, a PeekUser is built and passed to
 * handleMicUpdate, with "Seat N" as the name when the user's name is missing or blank, and isHost
 * set for seat 1. The seat is then written to seatState only when the write is forced, the user is
 * on stage, the seat is their own, or the seat is empty.
 */
private fun updateSeat(
    viewModel: LiveRoomViewModel,
    force: Boolean,
    uiState: State<LiveRoomUiState>,
    seatState: MutableState<SeatDto>,
    dto: SeatDto,
) {
    val userId = dto.userId
    val isMine = userId != null && userId == uiState.value.myUserId
    if (userId != null && !isMine) {
        val user = dto.user
        val name = user?.name?.takeIf { it.isNotBlank() } ?: "Seat ${dto.seatNumber}"
        val avatarUser = dto.user
        val avatar = avatarUser?.avatar
        val frameUser = dto.user
        val vipFrame = frameUser?.vipFrame
        val isHost = dto.seatNumber == 1

        viewModel.handleMicUpdate(
            PeekUser(
                id = userId,
                name = name,
                avatar = avatar,
                vipFrame = vipFrame,
                isHost = isHost,
            )
        )
    }

    // Example: a viewer not on stage and without force gets another user's occupied seat reported
    // through handleMicUpdate, but seatState keeps its old value.
    if (force || uiState.value.onStage || isMine || !dto.isOccupied) {
        seatState.value = dto
    }
}

/**
 * List of participants with one row per user id. The pinned user comes first, then participants
 * are ranked by role. Both the pinned and the marked user are shown in bold, and tapping a row
 * passes its id to onOpen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun participantsSheet(
    participants: List<ParticipantDto>,
    pinnedUserId: Int?,
    markedUserId: Int?,
    onDismiss: () -> Unit,
    onOpen: (Int?) -> Unit
) {
    // Lower values sort first. A null or unlisted role gets roleMap.size, which is 4, placing it
    // after "viewer".
    val roleMap = mapOf(
        "host" to 0,
        "moderator" to 1,
        "guest" to 2,
        "viewer" to 3
    )
    // One entry per user, ordered by the pinned user first and then by role.
    val sorted = remember(participants, pinnedUserId) {
        // add returns false for an id already seen, so only the first entry per user is kept.
        val map = mutableSetOf<Int>()
        val list = mutableListOf<ParticipantDto>()
        for (item in participants) {
            if (map.add(item.userId)) {
                list.add(item)
            }
        }
        // sortedWith is stable, so users with the same pin and role keep their input order. For
        // example, pinned 5 with guests 2 and 8 gives [5, 2, 8].
        list.sortedWith(
            compareBy<ParticipantDto> { participantDto: ParticipantDto ->
                if (participantDto.userId == pinnedUserId) 0 else 1
            }.thenBy { participantDto: ParticipantDto ->
                roleMap[participantDto.liveRole] ?: roleMap.size
            }
        )
    }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        LazyColumn(contentPadding = PaddingValues(bottom = 32.dp)) {
            // The userId key requires unique ids in a LazyColumn, which the de-duplication above
            // guarantees.
            items(items = sorted, key = { it.userId }) { participant ->
                Text(
                    text = participant.name.orEmpty(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onOpen(participant.userId) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    fontWeight = if (participant.userId == pinnedUserId || participant.userId == markedUserId) {
                        FontWeight.Bold
                    } else {
                        FontWeight.Normal
                    },
                )
            }
        }
    }
}

/**
 * A red banner whose background alpha swings between 0.85 and 1.0, taking 600 ms each way. It
 * shows a warning and count followed by "s".
 */
@Composable
private fun facePulseWarning(
    count: Int,
    modifier: Modifier = Modifier
) {
    val alpha =
        rememberInfiniteTransition(label = "facePulse")
            .animateFloat(
                initialValue = 0.85f,
                targetValue = 1.0f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 600),
                    repeatMode = RepeatMode.Reverse,
                ),
                label = "facePulseAlpha",
            )

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(Color(0xFFD32F2F).copy(alpha = alpha.value))
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "⚠️",
            fontSize = 26.sp
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            modifier = Modifier.weight(1.0f)
        ) {
            Text(
                text = "Show your face on camera",
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            Text(
                text = "Your live will be closed and you'll be blocked from going live for 24 hours.",
                color = Color.White.copy(alpha = 0.92f),
                style = MaterialTheme.typography.labelSmall
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        Box(
            modifier = Modifier
                .size(46.dp)
                .clip(CircleShape)
                .background(Color.White.copy(alpha = 0.22f)),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "${count}s",
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}

/**
 * Slides a Like row up when loader becomes non-null and calls onShown once per new non-null
 * loader. During the exit animation loader is already null, so the inner check leaves the content
 * empty.
 */
@Composable
private fun animatedOverlay(
    loader: InitialLoader?,
    onUserClick: (InitialLoader) -> Unit,
    onLike: () -> Unit,
    onShown: () -> Unit,
    modifier: Modifier = Modifier
) {
    LaunchedEffect(loader) {
        if (loader != null) {
            onShown()
        }
    }
    AnimatedVisibility(
        visible = loader != null,
        modifier = modifier,
        enter = slideInVertically(animationSpec = spring(dampingRatio = 0.5f)) { it } +
            fadeIn() +
            scaleIn(initialScale = 0.85f),
        exit = slideOutVertically { it } + fadeOut(),
    ) {
        if (loader != null) {
            Row(
                modifier = Modifier.clickable { onUserClick(loader) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextButton(onClick = onLike) {
                    Text("Like")
                }
            }
        }
    }
}

/** The face-check countdown. */
@Composable
fun CountdownBanner(count: Int, modifier: Modifier = Modifier) {
    facePulseWarning(count, modifier)
}

/** The viewer list of the room. */
@Composable
fun ParticipantsSheet(
    participants: List<ParticipantDto>,
    hostId: Int?,
    currentUserId: Int?,
    onDismiss: () -> Unit,
    onOpen: (Int?) -> Unit,
) {
    participantsSheet(participants, hostId, currentUserId, onDismiss, onOpen)
}
