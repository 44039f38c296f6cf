/*
 * Renders a PK battle screen from the state flow of EvriToViewModel. EvriToScreen starts the match
 * load keyed on matchId, shows toasts in a snackbar and sends both system back and the leave icon
 * through one remembered action. It then shows a spinner, an error with retry, or the battle:
 * ScoreMeter, two PlayerSlot panes, the result or gift banner, BattleChat and the action row. The
 * end-battle dialog and the gift sheet sit outside the Scaffold and are driven by two remembered
 * flags. PlayerSlot reads the RTC engine's state flow to label each pane, and HostInfo and
 * ScoreMeter animate their values with Animatable.
 */
package app.evrito

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.animation.core.Animatable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.beauty.AgoraEngine
import app.composition.composableAs
import app.game.DeferredAction
import app.gift.sheet.GiftRecipient
import app.gift.sheet.GiftStoreViewModel
import app.gift.sheet.giftPicker
import app.theme.ThemeColors
import app.ui.components.UserAvatar
import com.evmeto.live.data.remote.dto.SimpleUserDto
import kotlinx.coroutines.CoroutineScope

/**
 * The PK battle's composables (the route pk_battle/{matchId}), under the name their compiled re-entry lambdas call
 * (ComposableWrapper's kind 0, UserCardComposable, UserRowComposable, FloatComposable).
 */
object ComposableFunction2EvriToComponents {

    /**
     * The battle of [matchId]: both hosts' video panes with their scores, the score bar and the clock, the room's chat
     * and gifts. The model loads and joins the match (RoomLoadContinuation, DeferredAction's kind 3 to try again);
     * leaving goes through the model's leaveBattle (a host still live forfeits), then [onBack]. A host taps a pane to
     * open the other host ([onUserClick] with the id); the gift sheet's top-up opens through [onTopUp].
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun EvriToScreen(
        matchId: Int,
        onBack: () -> Unit,
        onUserClick: (Int) -> Unit,
        onTopUp: () -> Unit,
        viewModel: EvriToViewModel = hiltViewModel(),
    ) {
        // A State rather than a value, so reading state.value during composition subscribes this
        // screen to every uiState emission.
        val state = viewModel.uiState.collectAsState()
        // Keyed on matchId, so the load restarts only when the route's match changes. The
        // continuation object is cast to the suspend block that LaunchedEffect expects.
        LaunchedEffect(matchId, block = composableAs<suspend CoroutineScope.() -> Unit>(RoomLoadContinuation(viewModel, matchId, null)))
        val snackbar = remember { SnackbarHostState() }
        // Runs again each time the toast value changes. It hands showPkToast the state, the
        // snackbar host and the view model.
        LaunchedEffect(state.value.toast) { showPkToast(state, snackbar, viewModel) }
        @Suppress("UNCHECKED_CAST")
        val leave = remember(viewModel, onBack) { ViewModelAction(viewModel, onBack, 0) as () -> Unit }
        BackHandler(onBack = leave)
        // Plain remember, not rememberSaveable: the dialog and sheet flags start false again
        // whenever this composable re-enters composition.
        val endDialog = remember { mutableStateOf(false) }
        val giftSheet = remember { mutableStateOf(false) }
        // One snapshot per recomposition; every branch below reads this same value.
        val s = state.value
        Scaffold(snackbarHost = { SnackbarHost(snackbar) }, containerColor = BattleBackground) { padding ->
            Column(Modifier.fillMaxSize().padding(padding)) {
                Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("PK Battle", color = Color.White, fontWeight = FontWeight.Bold, fontSize = 18.sp)
                    Spacer(Modifier.weight(1f))
                    // The clock is drawn only once a match is loaded; see clockText for its
                    // format.
                    if (s.match != null) Text(clockText(s), color = Color.White, fontWeight = FontWeight.SemiBold)
                    IconButton(onClick = leave, content = composableAs(BattleButtonStyles.leaveIcon))
                }
                val match = s.match
                when {
                    // Branches are checked in order. The spinner shows only while no match is
                    // loaded. A null match that is not loading shows the error, or a default
                    // message, with a retry. A loaded match stays on screen even during a reload.
                    match == null && s.loading -> Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() }
                    match == null -> Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.Center, Alignment.CenterHorizontally) {
                        Text(s.error ?: "This battle could not be loaded.", color = Color.White)
                        // The retry action (kind 3) is remembered per view model and matchId, so
                        // the button keeps one instance.
                        TextButton(onClick = remember(viewModel, matchId) { composableAs<() -> Unit>(DeferredAction(viewModel, matchId, 3)) }) { Text("Try again") }
                    }
                    else -> {
                        ScoreMeter(s.scoreRatio, s.scoreA, s.scoreB, Modifier.padding(horizontal = 12.dp))
                        val engine = viewModel.rtc
                        // The higher score gives the leading host's id, e.g. 120 vs 80 gives
                        // hostA's id. A tie, or a missing host, gives null.
                        val leading = when {
                            s.scoreA > s.scoreB -> match.hostA?.id
                            s.scoreB > s.scoreA -> match.hostB?.id
                            else -> null
                        }
                        Row(Modifier.fillMaxWidth().height(220.dp).padding(horizontal = 12.dp, vertical = 8.dp), Arrangement.spacedBy(6.dp)) {
                            // Each host is paired with its own side's score, so side A is drawn
                            // first (left) and side B second.
                            for ((host, score) in listOf(match.hostA to s.scoreA, match.hostB to s.scoreB)) {
                                // The crown goes to winnerId when set, otherwise to the leader, so
                                // a declared winner keeps it regardless of scores. The click
                                // action is remembered per host and onUserClick and wraps them
                                // with kind 0.
                                PlayerSlot(
                                    host, score, engine,
                                    isSelf = host != null && host.id == s.myUserId,
                                    // The slot of the room whose chat this screen shows is the one on the main channel.
                                    isHost = host != null && host.id == roomHostId(s),
                                    rank = if (host != null && host.id == (s.winnerId ?: leading)) 1 else null,
                                    isVip = host?.isVip == true,
                                    modifier = Modifier.weight(1f).fillMaxHeight(),
                                    onClick = remember(host, onUserClick) { composableAs<() -> Unit>(UserIdClickAction(0, composableAs(onUserClick), host)) },
                                )
                            }
                        }
                        // Either the finished flag or status "ended" shows the result. If no
                        // non-null host's id equals winnerId, including when winnerId is null, the
                        // text reads as a draw.
                        if (s.finished || s.status == "ended") {
                            val winner = listOfNotNull(match.hostA, match.hostB).firstOrNull { it.id == s.winnerId }
                            Text(
                                if (winner != null) "${winner.name} wins!" else "It's a draw",
                                Modifier.fillMaxWidth().padding(8.dp),
                                color = ThemeColors.ActiveMarker, fontWeight = FontWeight.Bold, fontSize = 20.sp,
                            )
                        }
                        // Shown only while a pending gift exists. The " to …" suffix is added only
                        // when the receiver name is non-null.
                        s.pendingGift?.let { gift ->
                            Text(
                                "${gift.senderName} sent ${gift.giftName}" + (gift.receiverName?.let { " to $it" } ?: ""),
                                Modifier.padding(horizontal = 12.dp).clip(RoundedCornerShape(12.dp))
                                    .background(Color.White.copy(alpha = 0.15f)).padding(8.dp),
                                color = Color.White,
                            )
                        }
                        // Weight 1 gives the chat all the height left between the panes or banners
                        // and the bottom action row.
                        BattleChat(viewModel, s, Modifier.weight(1f))
                        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                            // Gifting is hidden once the battle is finished, although the end
                            // dialog or an open sheet are not closed by this.
                            if (!s.finished) TextButton(onClick = { giftSheet.value = true }) { Text("Send a gift") }
                            Spacer(Modifier.weight(1f))
                            // canEndBattle alone decides whether the button appears. Tapping it
                            // only opens the confirmation dialog.
                            if (s.canEndBattle()) {
                                TextButton(onClick = { endDialog.value = true }) { Text("End the battle", color = ThemeColors.EndBattleText) }
                            }
                        }
                    }
                }
            }
        }
        // The confirm button hands ReturnToMyPageAction the dialog flag itself, remembered per
        // view model. Dismissing only clears the flag.
        if (endDialog.value) {
            AlertDialog(
                onDismissRequest = { endDialog.value = false },
                confirmButton = {
                    TextButton(onClick = remember(viewModel) { ReturnToMyPageAction(viewModel, endDialog) }, content = EndBattleButtonContent)
                },
                dismissButton = { TextButton(onClick = { endDialog.value = false }, content = KeepGoingButtonContent) },
                title = composableAs(BattleButtonStyles.endBattleTitle),
                text = composableAs(BattleButtonStyles.higherScoreText),
            )
        }
        val match = s.match
        // The sheet needs both the flag and a loaded match. If the match becomes null, the flag
        // stays set and the sheet comes back once a match returns.
        if (giftSheet.value && match != null) {
            // seat falls back to 0 when no other host remains, e.g. when both host fields are
            // null. chatRoomId and matchId are passed as the sheet's category id and seat number.
            ModalBottomSheet(onDismissRequest = { giftSheet.value = false }, containerColor = BattleBackground) {
                // A host gifts the other host, a viewer either of them.
                val hosts = listOfNotNull(match.hostA, match.hostB).filter { it.id != s.myUserId }
                // The gift sheet's room and PK match: a gift counts for its receiver's side of this battle.
                giftPicker(
                    seat = hosts.firstOrNull()?.id ?: 0,
                    targets = hosts.map { GiftRecipient(it.id, it.name, it.avatar, it.vipFrame, isHost = true) },
                    selectedCategoryId = s.chatRoomId,
                    seatNumber = matchId,
                    onTopUp = onTopUp,
                    viewModel = hiltViewModel<GiftStoreViewModel>(),
                )
            }
        }
    }

    /** The chat of the battle's room, newest last, and the field to write in it. */
    @Composable
    private fun BattleChat(viewModel: EvriToViewModel, s: EvriToUiState, modifier: Modifier) {
        // Remembered here so the scroll position survives recompositions of the chat.
        val listState = rememberLazyListState()
        // Keyed on the line count, so it scrolls after lines are added or removed, not when a
        // line's text changes. An empty chat skips the scroll.
        LaunchedEffect(s.chat.size) { if (s.chat.isNotEmpty()) scrollPkChatToLatest(listState, s.chat) }
        LazyColumn(modifier.fillMaxWidth().padding(horizontal = 12.dp), listState, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // Items are addressed by index without keys, so rows are matched by position.
            items(s.chat.size) { i ->
                val line = s.chat[i]
                Text(
                    if (line.system) line.text else "${line.username}: ${line.text}",
                    color = if (line.system) Color.White.copy(alpha = 0.6f) else Color.White,
                    fontSize = 14.sp,
                )
            }
        }
        // ChatSendAction is remembered per view model and gets this state holder, not the text.
        // That way it sees the current input at tap time rather than the value from its first
        // composition.
        val input = remember { mutableStateOf("") }
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = input.value,
                onValueChange = { input.value = it },
                modifier = Modifier.weight(1f),
                placeholder = { Text("Say something…") },
                singleLine = true,
            )
            // Sending is disabled until the screen has a chat room id.
            IconButton(onClick = remember(viewModel) { ChatSendAction(viewModel, input) }, enabled = s.chatRoomId != null) {
                Icon(Icons.AutoMirrored.Filled.Send, "Send message", tint = Color.White)
            }
        }
    }

    /** Time left as m:ss while the battle runs; its status otherwise. */
    private fun clockText(s: EvriToUiState): String {
        // secondsLeft may be null before the server reports a deadline.
        val left = s.secondsLeft
        // Ended wins over everything, and a running clock needs status "active" and a known time.
        // Any other status is capitalised, e.g. "pending" → "Pending".
        return when {
            s.finished || s.status == "ended" -> "Ended"
            // Negative values are clamped to zero: 125 → "2:05", -3 → "0:00".
            s.status == "active" && left != null -> "%d:%02d".format(left.coerceAtLeast(0) / 60, left.coerceAtLeast(0) % 60)
            else -> s.status.replaceFirstChar { it.uppercase() }
        }
    }

    /** The host of the room the screen joined first (its chat's room): the watched host, else room A's, else room B's. */
    private fun roomHostId(s: EvriToUiState): Int? {
        // Without a match, no pane is the room host.
        val m = s.match ?: return null
        // The explicit null branch comes first so a null chatRoomId cannot equal a null room id
        // and select a host. A room id matching neither room also gives null, so no pane gets
        // isHost.
        return when (s.chatRoomId) {
            null -> null
            m.roomA?.id -> m.hostA?.id
            m.roomB?.id -> m.hostB?.id
            else -> null
        }
    }

    /**
     * One host's pane: where their video plays (the RTC stand-in's state says whether it is on), their avatar, name
     * and score. [isSelf] is the signed-in host (the local camera), [isHost] the host of the room joined on the main
     * channel, the other host's video comes over the second connection; [rank] 1 marks the side ahead (or the winner).
     */
    @Composable
    @JvmStatic
    fun PlayerSlot(
        user: SimpleUserDto?,
        coins: Long,
        engine: AgoraEngine,
        isSelf: Boolean,
        isHost: Boolean,
        rank: Int?,
        isVip: Boolean,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
    ) {
        // Every slot collects the engine's state, so any RTC change recomposes all panes.
        val rtc = engine.state.collectAsState().value
        // Labels are chosen in order: the signed-in host's own camera, then the main channel's
        // remote users, then the second connection's users.
        val video = when {
            isSelf -> if (rtc.publishing && rtc.cameraEnabled) "Your camera is live" else "Camera off"
            isHost -> if (rtc.remoteUids.isNotEmpty()) "Live video" else if (rtc.connecting || rtc.connected) "Connecting video…" else "Video off"
            else -> if (rtc.secondaryUids.isNotEmpty()) "Live video" else "Waiting for video…"
        }
        // Clip comes before background and clickable, so both the fill and the click ripple follow
        // the rounded shape.
        Box(
            modifier.clip(RoundedCornerShape(16.dp))
                .background(Brush.verticalGradient(listOf(Color(0xFF3A1C71), Color(0xFF1B1033))))
                .clickable(onClick = onClick),
        ) {
            Text(video, Modifier.align(Alignment.TopStart).padding(8.dp), color = Color.White.copy(alpha = 0.7f), fontSize = 11.sp)
            // Only rank 1 draws the crown; null or any other rank draws nothing.
            if (rank == 1) Text("👑", Modifier.align(Alignment.TopEnd).padding(6.dp), fontSize = 18.sp)
            // The VIP frame is passed only when isVip holds; otherwise the avatar gets no frame.
            UserAvatar(user?.avatar, 64.dp, Modifier.align(Alignment.Center), vipFrame = if (isVip) user?.vipFrame else null)
            // isSelf goes into HostInfo's isHost parameter, which adds "(you)". The same onClick
            // also makes the info bar tappable.
            HostInfo(user, coins, isSelf, Modifier.align(Alignment.BottomCenter).fillMaxWidth(), onClick)
        }
    }

    /** A host's name (with "(you)" for the signed-in host) and their score, the score popping as it grows. */
    @Composable
    @JvmStatic
    fun HostInfo(user: SimpleUserDto?, coins: Long, isHost: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
        // The pop scale rests at 1. The counter starts at the first score this composable saw.
        val pop = remember { Animatable(1f) }
        val shown = remember { mutableLongStateOf(coins) }
        // Restarts on every new score, cancelling any pop still running. animateScore gets the
        // target, the scale and the counter.
        LaunchedEffect(coins) { animateScore(coins, pop, shown) }
        // The dark translucent strip keeps the name and score readable over the pane's gradient.
        Column(modifier.background(Color.Black.copy(alpha = 0.35f)).clickable(onClick = onClick).padding(6.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                (user?.name ?: "Waiting…") + if (isHost) " (you)" else "",
                color = Color.White, fontWeight = FontWeight.SemiBold, maxLines = 1,
            )
            // The score is drawn from coins directly. Reading pop.value here recomposes the text
            // on each animation frame.
            Text("$coins", Modifier.scale(pop.value), color = ThemeColors.ActiveMarker, fontWeight = FontWeight.Bold)
        }
    }

    /**
     * The score bar: side A's share [progress] of the whole in A's colour from the start, B's in the rest, the fire
     * marker (PkHeaderBox) on the split, the two scores [min] (A) and [max] (B) at its ends.
     */
    @Composable
    @JvmStatic
    fun ScoreMeter(progress: Float, min: Long, max: Long, modifier: Modifier = Modifier) {
        // The split starts centred, so a fresh bar animates out from the middle.
        val split = remember { Animatable(0.5f) }
        // With both scores at zero, the split stays centred whatever progress says. Otherwise
        // progress is clamped, e.g. 1.4 → 1.
        LaunchedEffect(progress, min, max) { split.animateTo(if (min + max == 0L) 0.5f else progress.coerceIn(0f, 1f)) }
        val markerScale = remember { mutableStateOf(1f) }
        // The box is MarkerSize tall so the marker fits, and the 20 dp bar is centred in it.
        BoxWithConstraints(modifier.fillMaxWidth().height(MarkerSize)) {
            Row(Modifier.fillMaxWidth().height(20.dp).align(Alignment.Center).clip(RoundedCornerShape(10.dp))) {
                // Row weights must be positive, so the split is clamped to 0.01–0.99. For example,
                // a split of 1.0 gives A 0.99 and B 0.01, leaving a sliver of B.
                Box(Modifier.weight(split.value.coerceIn(0.01f, 0.99f)).fillMaxHeight().background(Color(0xFFE91E63))) {
                    Text("$min", Modifier.align(Alignment.CenterStart).padding(start = 8.dp), color = Color.White, fontSize = 12.sp)
                }
                Box(Modifier.weight(1f - split.value.coerceIn(0.01f, 0.99f)).fillMaxHeight().background(Color(0xFF2196F3))) {
                    Text("$max", Modifier.align(Alignment.CenterEnd).padding(end = 8.dp), color = Color.White, fontSize = 12.sp)
                }
            }
            // isLive is true once either score is above zero. The animated split goes in as a
            // State, and markerScale as a state holder that stays at 1 here.
            PkHeaderBox(isLive = min + max > 0, isActive = true, cameraOn = split.asState(), micOn = markerScale)
        }
    }

    /**
     * Shared by the Scaffold and the gift sheet, so the sheet matches the battle's backdrop.
     */
    private val BattleBackground = Color(0xFF120A24)
}
