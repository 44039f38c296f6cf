package app.live.room

import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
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
import app.live.pk.EvriToSheet
import app.live.ui.ErrorCard
import app.live.ui.FloatingHearts
import app.live.ui.GuestActionsSheet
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
    val state by viewModel.uiState.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current

    /* Forward lifecycle events of the host screen to the room */
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> viewModel.onLifecycleEvent(event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    val mediaState by viewModel.mediaState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }

    val inPictureInPicture = LocalInPictureInPicture.current
    val setPictureInPictureAllowed = LocalSetPictureInPictureAllowed.current
    // Picture-in-picture is allowed only while this screen is composed, and is turned off again on
    // dispose.
    DisposableEffect(setPictureInPictureAllowed) {
        setPictureInPictureAllowed(true)
        onDispose { setPictureInPictureAllowed(false) }
    }

    val showGiftPanel = remember { mutableStateOf(false) }
    var showParticipants by remember { mutableStateOf(false) }

    val permissions = rememberMultiplePermissionsState(
        listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
    // A null value means no specific seat was chosen.
    var pendingSeatRequest by remember { mutableStateOf<Int?>(null) }
    var permissionRequested by remember { mutableStateOf(false) }

    /* Requests a seat, asking for camera and microphone first when needed */
    val requestSeatWithPermissions: (Int?) -> Unit = { seatNumber ->
        if (permissions.allPermissionsGranted) {
            viewModel.requestSeat(seatNumber)
        } else {
            pendingSeatRequest = seatNumber
            permissionRequested = true
            permissions.launchMultiplePermissionRequest()
        }
    }

    // Keyed on the grant flag, so this runs each time the grant changes. The permissionRequested
    // guard makes it resume only a seat request that was held back by requestSeatWithPermissions,
    // not a grant made for some other reason. The flag is reset before the request so the same
    // request is never sent twice.
    LaunchedEffect(permissions.allPermissionsGranted) {
        if (permissions.allPermissionsGranted && permissionRequested) {
            permissionRequested = false
            viewModel.requestSeat(pendingSeatRequest)
            pendingSeatRequest = null
        }
    }
    // A user can become seated without passing through requestSeatWithPermissions, for example by
    // tapping an empty seat or being invited. This asks for camera and microphone at that point,
    // and the effect above then starts publishing once they are granted.
    LaunchedEffect(state.isOnSeat) {
        if (state.isOnSeat && !permissions.allPermissionsGranted) {
            permissions.launchMultiplePermissionRequest()
        }
    }
    // Keyed on both values, so publishing starts on whichever arrives last: a grant given after
    // being seated, or a seat gained after the grant. Nothing here stops publishing when either
    // one turns false.
    LaunchedEffect(permissions.allPermissionsGranted, state.isOnSeat) {
        if (permissions.allPermissionsGranted && state.isOnSeat) {
            viewModel.startPublishing()
        }
    }

    var showReportDialog by remember { mutableStateOf(false) }
    var showJoinRequests by remember { mutableStateOf(false) }
    var showExitDialog by remember { mutableStateOf(false) }
    val isExiting = remember { mutableStateOf(false) }
    var showFilterSheet by remember { mutableStateOf(false) }
    var showTopUpSheet by remember { mutableStateOf(false) }
    var showPkSheet by remember { mutableStateOf(false) }
    val selectedSeat = remember { mutableStateOf<SeatDto?>(null) }
    val heartBursts = remember { mutableStateOf<List<Long>>(emptyList()) }
    var showEmojiSheet by remember { mutableStateOf(false) }
    var openMenu by remember { mutableStateOf<ActionMenu?>(null) }
    remember { mutableStateOf<Any?>(null) }

    val giftViewModel: GiftViewModel = hiltViewModel()
    val giftState = giftViewModel.state.collectAsState()
    // Gift recipients come from participants. The seat list is used only when the participant list
    // gives no recipients.
    val giftRecipients = giftRecipientsFromParticipants(state.participants, state.currentUserId, state.hostId)
        .ifEmpty { giftRecipientsFromSeats(state.seats, state.hostId, state.currentUserId, state.host) }

    val giftMessage = remember { mutableStateOf<String?>(null) }
    val chatText = remember { mutableStateOf("") }

    // Joins again whenever roomId or isPublisher changes.
    LaunchedEffect(roomId, isPublisher) {
        viewModel.join(roomId, isPublisher)
    }
    // Any visible snackbar is dismissed before leaving the screen.
    LaunchedEffect(state.roomEnded) {
        if (state.roomEnded == true) {
            snackbarHostState.currentSnackbarData?.dismiss()
            onRoomClosed()
        }
    }
    LaunchedEffect(state.removedFromRoom) {
        if (state.removedFromRoom == true) onRoomClosed()
    }
    // Once the exit dialog sets isExiting, this leaves as soon as no summary is pending. When
    // summary items are present, the summary dialog's dismissal calls onExit instead, so the
    // summary is shown before leaving.
    LaunchedEffect(isExiting.value, state.summaryItems) {
        if (isExiting.value && state.summaryItems.isEmpty()) onExit()
    }
    // Adds one heart each time likeCount changes to a positive value, including the first
    // composition. System.nanoTime serves as an id that FloatingHearts uses to remove each
    // finished heart.
    LaunchedEffect(state.likeCount) {
        if ((state.likeCount ?: 0) > 0) {
            heartBursts.value = heartBursts.value + System.nanoTime()
        }
    }
    // Clearing lastSentGift returns the key to null, so the same gift sent again changes the key
    // and is reported again. Sending also closes the panel.
    LaunchedEffect(giftState.value.lastSentGift) {
        val gift = giftState.value.lastSentGift ?: return@LaunchedEffect
        viewModel.onGiftSent(gift, giftRecipients)
        giftViewModel.clearLastSentGift()
        showGiftPanel.value = false
    }
    // The gift message is copied into local state and cleared at once in GiftViewModel. Clearing
    // it lets the same text raise a new key the next time it is set.
    LaunchedEffect(giftState.value.message) {
        giftState.value.message?.let {
            giftMessage.value = it
            giftViewModel.clearMessage()
        }
    }
    // showSnackbar suspends until the snackbar is gone, so the local copy is cleared only after
    // the message was shown. If a new message arrives first, the key change cancels this run and
    // shows the new one.
    LaunchedEffect(giftMessage.value) {
        giftMessage.value?.let {
            snackbarHostState.showSnackbar(it)
            giftMessage.value = null
        }
    }
    // clearToast runs only after the snackbar is dismissed. A newer toast cancels this run, so an
    // older toast is not cleared after a newer one arrives.
    LaunchedEffect(state.toastMessage) {
        state.toastMessage?.let {
            snackbarHostState.showSnackbar(it)
            viewModel.clearToast()
        }
    }

    val closedMessage = state.closedMessage
    if (closedMessage != null) {
        // onDismissRequest does nothing, so the dialog cannot be closed by back press or outside
        // tap. The only way out is OK, which calls onRoomClosed.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = onRoomClosed) { Text("OK") }
            },
            icon = { Icon(Icons.Filled.Info, contentDescription = null) },
            title = { Text("Live ended") },
            text = { Text(closedMessage) })
    }

    // The pending chat is cleared after opening it, so it opens only once.
    LaunchedEffect(state.pendingChat) {
        state.pendingChat?.let { (userId, name) ->
            onOpenChat(userId, name)
            viewModel.clearPendingChat()
        }
    }
    // Any change in either error or in the reconnect state dismisses the current snackbar, so it
    // cannot cover the error card.
    LaunchedEffect(state.error, mediaState.error, mediaState.isReconnecting) {
        snackbarHostState.currentSnackbarData?.dismiss()
    }

    // A publisher must confirm through the exit dialog, while a viewer leaves at once. The header
    // close button follows the same rule.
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
        state.countdown?.let { countdown ->
            CountdownBanner(
                countdown,
                Modifier.align(Alignment.TopCenter).statusBarsPadding()
                    .padding(start = 16.dp, top = 72.dp, end = 16.dp).zIndex(10f))
        }

        // Any room type other than multi_guest uses the single-video layout. This includes a null
        // room, which occurs while the room is still loading.
        if (state.room?.type != "multi_guest") {
            val hostSeatUserId = state.seats.firstOrNull { it.seatNumber == 1 }?.userId
            val spotlightUserId = state.spotlightUserId
            // Picks the video source in this order: the spotlight user, then the seat 1 user but
            // only if that user is publishing, then the first publishing user. Example: with no
            // spotlight, seat 1 held by user 5, and published ids [7, 5], the result is 5. If 5 is
            // not publishing, the result is 7.
            val videoUserId = spotlightUserId
                ?: hostSeatUserId?.takeIf { it in mediaState.publishedUserIds }
                ?: mediaState.publishedUserIds.firstOrNull()
            VideoSurface(viewModel.rtcEngine, videoUserId, isPublisher && spotlightUserId == null,
                modifier = Modifier.fillMaxSize())

            // Shown only when hostVideoAvailable is exactly false. A null value means not yet
            // known and shows nothing.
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

            SeatRail(viewModel.rtcEngine,
                state.seats,
                state.userStreams,
                mediaState.publishedUserIds,
                state.currentUserId,
                { seat ->
                    if (seat.userId != null || isPublisher || state.isOnSeat) {
                        selectedSeat.value = seat
                    } else {
                        viewModel.requestSeat(seat.seatNumber)
                    }
                },
                Modifier.align(Alignment.TopEnd).statusBarsPadding()
                    .padding(top = SeatRailTopOffset, end = 12.dp),
                if (isPublisher && spotlightUserId == null) null else videoUserId,
                state.isOnSeat,
                spotlightUserId,
                isPublisher,
                state.evriTo?.opponentId,
                state.evriTo?.opponentName,
                mediaState.mutedUserIds)
        } else {
            MultiGuestGrid(viewModel.rtcEngine,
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
                isPublisher || state.isOnSeat,
                state.hostId,
                mediaState.mutedUserIds,
                state.activeSpeakerId)
        }

        // In picture-in-picture mode every overlay is dropped, including the snackbar host, and
        // only the video remains.
        if (!inPictureInPicture) {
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

            // Errors are hidden while media is reconnecting. A room error takes priority over a
            // media error, and the retry button runs the full join again.
            val errorText = (state.error ?: mediaState.error)?.takeUnless { mediaState.isReconnecting }
            if (errorText != null) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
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
                // Prefers a non-blank username, then the host id, then an empty string. Examples:
                // "ID alice" or "ID 42".
                val idText = host?.username?.takeUnless { it.isBlank() }?.let { "ID $it" }
                    ?: state.hostId?.let { "ID $it" }
                    ?: ""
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

                // Comments are hidden while the gift panel is open.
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

                ChatInputBar(isPublisher || state.isOnSeat,
                    mediaState.isMicOn,
                    mediaState.isCameraOn,
                    state.isJoinRequestPending,
                    if (isPublisher) state.joinRequests.size else 0,
                    chatText.value,
                    { chatText.value = it },
                    {
                        // The text is read before the field is cleared. Empty text is not filtered
                        // here.
                        viewModel.sendComment(chatText.value)
                        chatText.value = ""
                    },
                    viewModel::toggleMic,
                    { requestSeatWithPermissions(null) },
                    { viewModel.setCameraEnabled(!mediaState.isCameraOn) },
                    { showTopUpSheet = true },
                    {
                        viewModel.loadGiftRecipients()
                        showGiftPanel.value = true
                    },
                    { openMenu = ActionMenu.More },
                    Modifier.navigationBarsPadding().imePadding())

                AnimatedVisibility(
                    visible = showGiftPanel.value,
                    enter = slideInVertically { it } + fadeIn(),
                    exit = slideOutVertically { it } + fadeOut()) {
                    GiftPanel(giftRecipients, roomId, isPublisher, viewModel, giftViewModel, state.hostId, onTopUp)
                }
            }

            FloatingHearts(heartBursts.value,
                { id -> heartBursts.value = heartBursts.value - id },
                Modifier.align(Alignment.BottomEnd).padding(end = 26.dp, bottom = 150.dp)
                    .fillMaxHeight(0.72f).width(140.dp))

            EvriToOverlay(state.evriTo, viewModel::closeEvriTo)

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
                    // The local heart appears at once on tap, without waiting for likeCount to
                    // change.
                    heartBursts.value = heartBursts.value + System.nanoTime()
                },
                { showEmojiSheet = true },
                { showReportDialog = true },
                onOpenProfile,
                { if (isPublisher) viewModel.openEarnings() else onTopUp() },
                { userId -> if (isPublisher) viewModel.inviteToSeat(userId) else onToolbarAction(userId) })

            SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter).navigationBarsPadding())
        }
    }

    if (showPkSheet) {
        EvriToSheet({ showPkSheet = false }, { opponentId ->
            showPkSheet = false
            viewModel.prepareEvriTo(opponentId)
            onStartEvriTo(opponentId)
        })
    }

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

    if (showEmojiSheet) {
        ModalBottomSheet(onDismissRequest = { showEmojiSheet = false }) {
            EmojiPicker { emoji ->
                chatText.value = chatText.value + emoji
                showEmojiSheet = false
            }
        }
    }

    if (showTopUpSheet) {
        TopUpSheet(roomId, { showTopUpSheet = false }, {
            showTopUpSheet = false
            onTopUp()
        })
    }

    // The sheet is shown only to the publisher or a seated user, even when the flag is set.
    if (showFilterSheet && (isPublisher || state.isOnSeat)) {
        val filterSettings by viewModel.filterSettings.collectAsState()
        FilterSheet(filterSettings, viewModel::updateFilters, { showFilterSheet = false })
    }

    val seat = selectedSeat.value
    if (seat != null) {
        // The guest flags apply only when the selected guest is the user on this seat. Two null
        // user ids are not counted as a match.
        val isSelectedGuest = state.selectedGuest?.userId != null &&
            state.selectedGuest?.userId == seat.userId
        // isMe requires an occupied seat, so an empty seat never matches a null currentUserId.
        val isMe = seat.userId != null && seat.userId == state.currentUserId
        SeatActionSheet(seat,
            isPublisher,
            isMe,
            seat.isVideoDisabled,
            {
                selectedSeat.value = null
                viewModel.clearSelection()
            },
            { userId, enabled ->
                viewModel.setUserMic(userId, enabled)
                selectedSeat.value = null
            },
            { userId ->
                viewModel.inviteToSeat(userId, seat.seatNumber)
                selectedSeat.value = null
            },
            { userId ->
                viewModel.kickFromSeat(userId)
                selectedSeat.value = null
            },
            { userId, enabled ->
                viewModel.setUserCamera(userId, enabled)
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
                requestSeatWithPermissions(seat.seatNumber)
                selectedSeat.value = null
            },
            state.isOnSeat,
            { userId ->
                viewModel.selectGuest(userId)
                selectedSeat.value = null
            },
            if (isSelectedGuest) state.guestMuted else false,
            if (isSelectedGuest) state.guestCameraOff else false,
            if (isSelectedGuest) state.guestLocked else false,
            viewModel::clearSelectedGuest,
            {
                viewModel.switchSeat(seat.seatNumber)
                selectedSeat.value = null
            },
            {
                // A profile opens only for an occupied seat.
                seat.userId?.let(onOpenProfile)
                selectedSeat.value = null
            })
    }

    // The guest sheet waits until the seat sheet is closed, so the two sheets never stack.
    if (selectedSeat.value == null) {
        val guest = state.selectedGuest
        if (guest != null) {
            GuestActionsSheet(guest,
                state.guestMuted,
                state.guestCameraOff,
                state.guestLocked,
                viewModel::toggleGuestMute,
                viewModel::toggleGuestCamera,
                {
                    viewModel.clearSelectedGuest()
                    onOpenProfile(guest.userId)
                },
                viewModel::clearSelectedGuest)
        }
    }

    if (showReportDialog) {
        ReportDialog({ showReportDialog = false }, { reason, details ->
            viewModel.reportRoom(reason, details)
            showReportDialog = false
        })
    }

    // Join requests are shown only to the publisher.
    if (showJoinRequests && isPublisher) {
        JoinRequestsSheet(state.joinRequests,
            { showJoinRequests = false },
            { request -> viewModel.acceptJoinRequest(request) },
            { request -> viewModel.rejectJoinRequest(request) })
    }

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

    if (state.summaryItems.isNotEmpty()) {
        // The summary is cleared before exiting.
        LiveSummaryDialog(state.summaryItems) {
            viewModel.clearSummary()
            onExit()
        }
    }
}
