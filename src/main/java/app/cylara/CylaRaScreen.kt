/*
 * Renders a live audio room from two view-model flows: room state drives the layout, and
 * call-engine state supplies speaking indicators and mic and speaker toggles. Local remembered
 * flags record which panel or sheet the user opened. User actions either go straight to view-model
 * calls or set these flags. The layout shows a loading indicator, an error with retry, or a column
 * of header, mic grid, optional rewards banner, chat area and bottom bar. Gift overlays and the
 * bottom sheet are stacked above whichever of these is showing.
 */
package app.cylara

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.evmeto.live.data.remote.dto.SimpleUserDto
import app.chat.ChatPane
import app.components.BottomBar
import app.components.RoomBottomSheet
import app.live.ui.ErrorState
import app.live.ui.GiftOverlays
import app.live.ui.LoadingIndicator
import app.ui.theme.RoomBackground

/**
 * Audio room screen: header, mic grid, hand-raise panel, chat, bottom bar and the room's bottom sheet.
 */
@Composable
fun CylaRaScreen(
    viewModel: CylaRaViewModel,
    roomId: Int,
    asHost: Boolean,
    onBackClick: () -> Unit,
    onSeatSelected: (callerSeat: Int?) -> Unit,
    onProfileClick: (SimpleUserDto) -> Unit,
    onSettingsClick: () -> Unit,
) {
    val context = LocalContext.current
    // collectAsState subscribes to the view model's flows and recomposes this screen on each new
    // value, so every read of state below reflects the latest emission.
    val state by viewModel.state.collectAsState()
    val rtcState by viewModel.rtcState.collectAsState()
    // These holders are kept with remember, so they survive recomposition but start again from
    // their initial values when the composable leaves and re-enters composition.
    val showRoomInfo = remember { mutableStateOf(false) }
    val showListeners = remember { mutableStateOf(false) }
    val selectedSeat = remember { mutableStateOf<Int?>(null) }
    val showRewards = remember { mutableStateOf(false) }
    val showHandQueue = remember { mutableStateOf(false) }
    val chatText = remember { mutableStateOf("") }
    val showMessages = remember { mutableStateOf(false) }
    val showEndDialog = remember { mutableStateOf(false) }
    // Null means no sheet is open; a non-null value both selects the sheet content and makes the
    // bottom sheet visible.
    val activeSheet = remember { mutableStateOf<RoomSheet?>(null) }

    Scaffold { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(RoomBackground)
        ) {
            // The backdrop is drawn first so every later child in this Box paints over it.
            RoomBackdrop(modifier = Modifier.fillMaxSize())
            Box(modifier = Modifier.fillMaxSize()) {
                // The branches are checked in order, so loading takes precedence over an error,
                // and content appears only when neither applies.
                when {
                    state.loading -> LoadingIndicator()
                    // Retry repeats the join with the same roomId and asHost that this screen was
                    // given.
                    state.error != null -> ErrorState(
                        message = state.error!!,
                        onRetry = { viewModel.joinRoom(roomId, asHost) },
                    )
                    else -> Column(modifier = Modifier.fillMaxSize()) {
                        // With a reported listenerCount of 3 and 5 participants counted as
                        // audience of the host, the header shows 5.
                        RoomHeader(
                            title = state.room?.title.orEmpty(),
                            host = state.resolveHostProfile(),
                            startedAt = state.room?.startedAt,
                            // The reported count never drops below the audience actually present.
                            listenerCount = maxOf(
                                state.listenerCount,
                                state.participants.count { it.isAudienceOf(state.room?.hostId) },
                            ),
                            participants = state.participants.filter {
                                // Only audience members who hold no seat are listed, so a user
                                // whose userId appears in seats is left out of the header even
                                // though they are counted above.
                                it.isAudienceOf(state.room?.hostId) && state.seats.none { s -> s.userId == it.userId }
                            },
                            isHost = state.isHost(),
                            onFollowHost = { viewModel.toggleFollowHost(state.room?.hostId) },
                            onMore = { viewModel.loadRoomDetails(); showRoomInfo.value = true },
                            onParticipantClick = { user -> viewModel.showUserCard(user) },
                            onShare = { shareRoom(context, state.room) },
                            onShowListeners = { showListeners.value = true },
                            onBack = onBackClick,
                        )

                        // The grid size falls back to 9 when there is no room or the room has no
                        // maxSeats.
                        val quota = state.room?.maxSeats ?: 9
                        // A host's tap only records the seat in selectedSeat; any other user's tap
                        // immediately asks the view model for that seat.
                        MicGrid(
                            seats = state.seats,
                            maxSeats = quota,
                            speakingIds = rtcState.speakingIds,
                            isHost = state.isHost(),
                            seatReactions = state.seatReactions,
                            seatGiftTotals = state.seatGiftTotals,
                            onSeatTap = { seat ->
                                if (state.isHost()) selectedSeat.value = seat else viewModel.requestSeat(seat)
                            },
                        )

                        // The banner appears only for non-hosts, and only when a guest timer
                        // exists and its rewards are active; tapping it raises showRewards.
                        state.guestTimer?.let { timer ->
                            if (!state.isHost() && timer.timer.rewardsActive) {
                                AudioBoardBanner(guestTimer = timer) { showRewards.value = true }
                            }
                        }

                        Spacer(Modifier.height(10.dp))

                        // weight(1f) gives this Box whatever height is left after the header,
                        // grid, banner and bottom bar. The chat area therefore shrinks instead of
                        // pushing the bottom bar off screen.
                        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                            // The panel is pinned to the bottom-end corner and given zIndex(1f),
                            // so it draws above the chat list that shares this Box.
                            RaiseHandPanel(
                                isHost = state.isHost(),
                                canSpeak = state.canSpeak(),
                                handRaised = state.handRaised,
                                raisedHands = state.raisedHands.size,
                                onRaise = { viewModel.raiseHand() },
                                onOpenQueue = { showHandQueue.value = true },
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .padding(end = 12.dp, bottom = 6.dp)
                                    .zIndex(1f),
                            )

                            // An empty chat shows a centred hint whose action starts listening;
                            // otherwise the chat list fills the area.
                            if (state.chat.isEmpty()) {
                                EmptyChatHint(
                                    onRequestMic = { viewModel.startListening() },
                                    modifier = Modifier.align(Alignment.Center),
                                )
                            } else {
                                ChatPane(
                                    messages = state.chat,
                                    onUserClick = { message -> viewModel.onChatMessageClick(message, state.isHost()) },
                                    modifier = Modifier.fillMaxSize().padding(horizontal = 14.dp),
                                )
                            }
                        }

                        // Only the host sees a pending-hands count; everyone else gets 0. On send,
                        // the current text is passed as typed and the field is then cleared. The
                        // paddings keep the bar above the navigation bar and the on-screen
                        // keyboard.
                        BottomBar(
                            canSpeak = state.canSpeak(),
                            micEnabled = rtcState.micEnabled,
                            speakerEnabled = rtcState.speakerEnabled,
                            handRaised = state.handRaised,
                            pendingHands = if (state.isHost()) state.raisedHands.size else 0,
                            chatText = chatText.value,
                            onChatTextChange = { chatText.value = it },
                            onSendMessage = { viewModel.sendMessage(chatText.value); chatText.value = "" },
                            onToggleMic = viewModel::toggleMic,
                            onToggleSpeaker = viewModel::toggleSpeaker,
                            onLowerHand = viewModel::lowerHand,
                            onMessages = { showMessages.value = true },
                            onEndRoom = { viewModel.loadRoomSummary(); showEndDialog.value = true },
                            onGift = { activeSheet.value = RoomSheet.Gifts },
                            modifier = Modifier.navigationBarsPadding().imePadding(),
                        )
                    }
                }

                // Drawn after the when block in the same Box, the gift overlays appear on top of
                // loading, error and room content alike.
                GiftOverlays(activeGift = state.activeGift, onGiftConsumed = viewModel::consumeGift)

                // The sheet is visible whenever activeSheet is non-null, and dismissing it resets
                // activeSheet to null.
                RoomBottomSheet(
                    visible = activeSheet.value != null,
                    onDismiss = { activeSheet.value = null },
                ) {
                    // The state holders themselves are passed here, not their values. The sheet
                    // content can therefore read and change which sheet is open, as well as the
                    // rewards, hand-queue and listeners flags.
                    RoomSheetContent(
                        sheet = activeSheet,
                        viewModel = viewModel,
                        context = context,
                        state = state,
                        showRewards = showRewards,
                        showHandQueue = showHandQueue,
                        showListeners = showListeners,
                        onSeatSelected = onSeatSelected,
                        onProfileClick = onProfileClick,
                        onSettingsClick = onSettingsClick,
                    )
                }
            }
        }
    }
}
