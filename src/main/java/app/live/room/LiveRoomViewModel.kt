package app.live.room

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import app.live.room.reportRoom as reportRoomCall
import app.live.widgets.GiftRecipient
import app.network.safeApiCall
import app.network.safePagedCall
import app.remote.api.ListSuspendLambda
import app.remote.api.MuteUserSuspendLambda
import app.remote.api.fetchFollowersCall
import app.remote.api.fetchFriendsCall
import app.remote.api.roomJoin
import app.remote.api.seatCoroutine
import app.remote.api.sendRoomMessage
import app.remote.api.setGuestTargetCall
import app.remote.api.stopVideo
import app.result.DateUtils
import com.evmeto.live.data.remote.dto.GiftDto
import com.evmeto.live.data.remote.dto.GuestTargetRequest
import com.evmeto.live.data.remote.dto.ParticipantDto
import com.evmeto.live.data.remote.dto.SeatRequest
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.ThemeFlowSource
import app.datastore.SessionRepository
import app.live.ui.GiftAnimation
import app.live.ui.PeekUser
import app.remote.api.FollowRepository
import app.remote.api.LiveApiHolder
import app.remote.api.LiveSessionManager
import app.remote.api.RoomSyncRepository
import app.remote.api.UserResolver
import app.result.ApiError
import app.result.ApiResult
import app.result.ApiSuccess
import app.beauty.AgoraEngine
import app.beauty.BeautySettings
import com.evmeto.live.data.realtime.LiveStreamService
import app.beauty.RealtimeClient
import app.beauty.RoomEvents
import app.beauty.RoomSyncPoller
import app.beauty.RtcState
import com.evmeto.live.data.remote.dto.GuestRequestDto
import com.evmeto.live.data.remote.dto.LiveRoomDto
import com.evmeto.live.data.remote.dto.RoomMessagesDto
import com.evmeto.live.data.remote.dto.RoomSync
import com.evmeto.live.data.remote.dto.SeatDto
import com.evmeto.live.data.remote.dto.SimpleUserDto
import com.evmeto.live.data.remote.dto.decodeRoom
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType

/**
 * Live room: room state, chat, seats, gifts, guest requests and the stage.
 */
class LiveRoomViewModel(
    internal val repo: RoomSyncRepository,
    internal val session: SessionRepository,
    internal val realtime: RealtimeClient,
    internal val beautyStore: ThemeFlowSource,
    internal val users: FollowRepository,
    private val messages: LiveApiHolder,
    internal val liveSession: LiveSessionManager,
    internal val profiles: UserResolver,
    internal val context: Context,
    private val rtc: AgoraEngine,
) : ViewModel() {

    internal var roomId: Int = 0
    internal var refreshJob: Job? = null
    internal var speakJob: Job? = null
    internal var lastSeenTime: Long = 0L
    private var lastMessageId: Int? = null
    private var faceCheckJob: Job? = null
    internal var seatJob: Job? = null
    private var lastGiftId: Int? = null
    internal var syncController: RoomSyncPoller? = null

    internal val state = MutableStateFlow(
        LiveRoomUiState(
            room = null,
            loading = true,
            error = null,
            isHost = false,
            myUserId = null,
            viewerCount = 0,
            likeCount = 0,
            pendingHearts = 0,
            isPublishing = null,
            chat = emptyList(),
            seats = emptyList(),
            raisedHands = emptyList(),
            handFlash = null,
            pendingGift = null,
            giftQueue = emptyList(),
            spotlightUserId = null,
            participants = emptyList(),
            kicked = false,
            ended = false,
            guestRequested = false,
            onStage = false,
            preferredSeat = null,
            peekUser = null,
            peekFollowing = false,
            peekFollowKnown = false,
            peekBusy = false,
            openConversation = null,
            liveRewards = emptyList(),
            toast = null,
            faceWarningSecondsLeft = null,
            faceBanNotice = null,
            faceBanReason = null,
            hostProfile = null,
            guestProfiles = emptyMap(),
        )
    )
    val stateView: StateFlow<LiveRoomUiState> = state.asStateFlow()

    /** Live engine state of the RTC channel. */
    val rtcFlow: StateFlow<RtcState> = rtc.state

    internal val defaultsState = MutableStateFlow(BeautySettings.DEFAULT)
    val defaultsView: StateFlow<BeautySettings> = defaultsState.asStateFlow()

    init {
        // Settings stay at DEFAULT until the stored ones load.
        loadRoomStateJob()
        // Each RTC state change re-checks for remote users not yet resolved.
        viewModelScope.launch { rtcFlow.collect { syncSeatUsers() } }
    }

    // Guest requests that were already flashed to the host once.
    internal val guestIds = LinkedHashSet<Int>()

    fun setStatusMessage(text: String?) { state.update { it.copy(toast = text) } }

    /** Leaves the room: stops every feed and marks the room as ended. */
    fun endLive() {
        // A second call does nothing, so endLive and the face check can't end the room twice.
        if (state.value.ended) return
        faceCheckJob?.cancel()
        // Runs in the background; resources are released right away without waiting for it.
        viewModelScope.launch { liveSession.endSession() }
        releaseResources()
        state.update { it.copy(ended = true) }
    }

    fun clearPeek() { state.update { it.copy(peekUser = null) } }

    fun clearHandFlash() { state.update { it.copy(handFlash = null) } }

    private fun stopFeeds() {
        syncController?.stop()
        syncController = null
        faceCheckJob?.cancel()
        faceCheckJob = null
        seatJob?.cancel()
        seatJob = null
        refreshJob?.cancel()
        refreshJob = null
        speakJob?.cancel()
        speakJob = null
        // A roomId of 0 means no room was joined, so there is no channel to leave.
        if (roomId != 0) realtime.unsubscribe(RoomEvents.roomEventName(roomId))
        rtc.setLocalVideoEnabled(false)
    }

    /** Tears down signaling and the RTC channel. */
    fun releaseResources() {
        stopFeeds()
        rtc.endSession()
        // Stop the foreground service that was keeping the process alive while broadcasting.
        LiveStreamService.stopBroadcast(context)
    }

    override fun onCleared() {
        releaseResources()
    }

    fun exitLive(onDone: () -> Unit) {
        // onDone runs only after the session has ended; this does not release RTC or stop feeds.
        viewModelScope.launch {
            liveSession.endSession()
            onDone()
        }
    }

    /**
     * Closes the live because no face was seen: uploads a camera snapshot as
     * proof (or ends without one), stores the ban and shows the notice.
     */
    internal suspend fun enforceFaceCheck() {
        // Stops a second upload and ban once the room has ended or the notice is showing.
        if (state.value.ended || state.value.faceBanNotice != null) return
        faceCheckJob?.cancel()
        // A failed snapshot counts as no file, so the room still ends without proof.
        val file = runCatching { rtc.takeSnapshot() }.getOrNull()
        rtc.setLocalVideoEnabled(false)
        // The room's feeds stop first, so the room's own end that the upload raises (room.ended) can't close the room
        // before the notice shows.
        stopFeeds()
        // A missing or zero-length file also falls back to a plain end.
        val result = if (file != null && file.exists() && file.length() != 0L) {
            repo.uploadProof(roomId, "text/plain".toMediaType(), "no_face", file)
        } else {
            repo.end(roomId, "no_face")
        }
        if (result is ApiSuccess) {
            session.saveSessionWithDate(result.data.liveBannedUntil, result.data.liveBanReason)
        } else {
            // The server did not answer with a ban: keep a local one for 24 hours.
            val until = System.currentTimeMillis() + 86_400_000L
            session.saveBan(until)
        }
        liveSession.endSession()
        session.saveAge(null)
        releaseResources()
        // The notice is set last, after the session and RTC are torn down.
        state.update {
            it.copy(
                error = null,
                faceBanNotice = "Your live was closed because you did not show your face for over a minute. You can go live again in 24 hours.",
                faceBanReason = session.getUserId() ?: "no_face",
            )
        }
    }

    private fun removeMessage(messageId: Long) {
        state.update { s -> s.copy(chat = s.chat.filter { it.messageId != messageId }) }
    }

    internal fun startSync() {
        viewModelScope.launch { if (isRoomEnded()) endLive() }
        viewModelScope.launch { syncSeatUsers() }
        // Stops any old poller first, so one room never has two pollers writing state.
        syncController?.stop()
        val poller = RoomSyncPoller(
            scope = viewModelScope,
            repository = repo,
            realtime = realtime,
            maxRetries = roomId,
            stateProvider = { lastMessageId to lastGiftId },
            onState = ::applySync,
            onError = { code -> if (code == 404) endLive() },
        )
        poller.start()
        syncController = poller
        realtime.subscribe(RoomEvents.roomEventName(roomId), RoomEvents.ALL_EVENTS as List<String>)
        viewModelScope.launch { refreshGuestRequests() }
        refreshJob?.cancel()
        // Cancels an earlier layout fetch so its late result can't overwrite a newer one.
        refreshJob = viewModelScope.launch { refreshSeatLayout() }
    }

    /** Merges one /room-sync payload into the UI state. */
    private suspend fun applySync(sync: RoomSync) {
        sync.room?.let { raw ->
            val rm = raw.decodeRoom<LiveRoomDto>()
            if (rm != null) {
                // The server sends a running total of likes: burst only the
                // hearts we missed, at most 6 at a time.
                val current = state.value.likeCount
                // Running total from the server, e.g. current 10 and server 25 gives 15 missed,
                // likeCount 25 and 6 more pending hearts; server 8 gives 0 and likeCount stays 10,
                // so the count never goes down.
                val deltaHearts = (rm.likeCount - current).coerceAtLeast(0)
                if (rm.likeCount != current || deltaHearts > 0) {
                    state.update {
                        it.copy(
                            likeCount = maxOf(rm.likeCount, current),
                            pendingHearts = it.pendingHearts + deltaHearts.coerceAtMost(6),
                        )
                    }
                }
                // A viewer count of 0 is ignored and the last known count stays.
                if (rm.viewerCount > 0) state.update { it.copy(viewerCount = rm.viewerCount) }
            }
        }
        sync.seats?.let { onSeatsUpdated(it, sync.spotlightUserId) }
        // A payload with only a lastMessageId still moves the cursor.
        if (sync.messages.isNotEmpty() || sync.lastMessageId != null) {
            mergeMessages(RoomMessagesDto(sync.messages, sync.lastMessageId))
        }
        // Play only gifts newer than the last one seen, and not our own.
        val freshGifts = sync.gifts.filter { it.id > (lastGiftId ?: 0) }
        if (freshGifts.isNotEmpty()) {
            // The cursor moves past our own gifts too, so they are skipped now and on every later
            // sync.
            lastGiftId = freshGifts.maxOf { it.id }
            val myId = state.value.myUserId
            // Played in id order, oldest first.
            freshGifts.filterNot { it.senderId == myId }
                .sortedBy { it.id }
                .forEach { g ->
                    appendGift(GiftAnimation(
                        id = g.id.toLong(),
                        giftName = g.gift?.name ?: "",
                        giftImage = g.gift?.image,
                        animationUrl = g.gift?.animationUrl,
                        senderName = g.sender?.name ?: "",
                        senderAvatar = g.sender?.avatar,
                        quantity = g.quantity,
                        senderFrame = g.sender?.vipFrame,
                        senderId = g.senderId,
                        receiverId = g.receiver?.id,
                        receiverName = g.receiver?.name,
                        animationType = g.gift?.animationType,
                    ))
                }
        }
        sync.participants?.let { p -> state.update { it.copy(participants = p) } }
        sync.guestRequests?.let { setGuestRequests(it) }
    }

    internal suspend fun refreshGuestRequests() {
        // Only the host sees guest requests.
        if (!state.value.isHost) return
        val result = repo.fetchGuestRequests(roomId)
        if (result is ApiSuccess) setGuestRequests(result.data)
    }

    internal suspend fun refreshSeatLayout() {
        val result = repo.fetchSeatLayout(roomId)
        if (result is ApiSuccess) onSeatsUpdated(result.data.seats, result.data.spotlightUserId)
    }

    /** True when the room has an ended status or no longer exists. */
    internal suspend fun isRoomEnded(): Boolean = when (val result = repo.fetchRoom(roomId)) {
        is ApiSuccess -> result.data.status in ENDED_STATUSES
        is ApiError -> result.code == 404
        else -> false
    }

    internal fun setResult(result: ApiResult<*>, successText: String?) {
        state.update {
            it.copy(
                toast = when (result) {
                    is ApiSuccess -> successText
                    is ApiError -> result.message
                    else -> null
                },
            )
        }
    }

    private suspend fun mergeMessages(dto: RoomMessagesDto) {
        // Messages already shown are dropped by id, so overlapping polls don't duplicate lines.
        val known = state.value.chat.map { it.messageId }.toSet()
        val lines = dto.messages
            .filter { it.id.toLong() !in known }
            .map { buildComment(it.id.toLong(), it.user, it.message, false, it.isOfficial) }
        if (lines.isNotEmpty()) {
            // Only the newest 120 lines are kept.
            state.update { s ->
                val shown = s.chat.map { it.messageId }.toSet()
                s.copy(chat = (s.chat + lines.filter { it.messageId !in shown }).takeLast(120))
            }
        }
        // The server's lastId wins; otherwise the highest id in this batch.
        val lastId = dto.lastId ?: dto.messages.maxOfOrNull { it.id }
        if (lastId != null) {
            // The cursor never moves backward, even if the server sends an older id.
            lastMessageId = maxOf(lastMessageId ?: 0, lastId)
        }
    }

    fun handleMicUpdate(user: PeekUser) {
        val userId = user.id
        // Ids of 0 or below are ignored.
        if (userId <= 0) return
        val myId = state.value.myUserId
        if (myId == null || userId != myId) {
            // Follow flags are reset before the async lookup, so the last user's state never shows
            // for this one.
            state.update {
                it.copy(peekUser = user, peekFollowing = false, peekFollowKnown = false, peekBusy = false)
            }
            viewModelScope.launch {
                val following = (users.isFollowing(userId) as? ApiSuccess)?.data
                state.update { it.copy(peekFollowing = following ?: false, peekFollowKnown = following != null) }
            }
            return
        }
        state.update { it.copy(toast = "That's you \uD83D\uDC4B") }
    }

    internal fun appendMessage(line: RoomChatLine) {
        state.update { it.copy(chat = (it.chat + line).takeLast(120)) }
    }

    /**
     * The caller owns the returned job and cancels it to stop polling.
     */
    fun startAnnouncePolling(): Job = viewModelScope.launch { pollMessages() }

    /** Polls the room's chat for lines after the last one seen, every 3 seconds, until cancelled. */
    private suspend fun pollMessages() {
        while (true) {
            val result = repo.fetchMessages(roomId, lastMessageId)
            if (result is ApiSuccess) mergeMessages(result.data)
            delay(3_000L)
        }
    }

    /** Non-host: follows our own seat (seat 2 and up is the stage) into or out of publishing. */
    private suspend fun updateStageState(seats: List<SeatDto>) {
        val myId = state.value.myUserId ?: return
        if (state.value.isHost) return
        // Seat 1 is not the stage; the seat must also be occupied.
        val seatedOnStage = seats.any { it.userId == myId && it.seatNumber > 1 && it.isOccupied }
        val wasOnStage = state.value.onStage
        // Only the change from off stage to seated on stage goes on to fetch a token. Leaving the
        // stage stops publishing, and staying in the same place does nothing.
        if (!seatedOnStage || wasOnStage) {
            if (!seatedOnStage && wasOnStage) {
                rtc.stopBroadcasting()
                state.update { it.copy(onStage = false, toast = "You left the stage") }
            }
            return
        }
        // If the token fetch fails, onStage stays false, so the next seat update tries again.
        val result = repo.fetchRtcToken(roomId)
        if (result is ApiSuccess) {
            rtc.startBroadcasting(result.data.accessToken, true)
            state.update { it.copy(guestRequested = false, onStage = true, toast = "You are on stage") }
            LiveStreamService.startBroadcast(context, roomId, state.value.room?.title ?: "", true, withVideo = true)
        }
    }

    /** Host only: turns the server's guest request queue into raised hands and flashes a new one. */
    private fun setGuestRequests(guestRequests: List<GuestRequestDto>) {
        if (!state.value.isHost) return
        state.update { s ->
            val resolved = guestRequests
                .mapNotNull { dto ->
                    val id = dto.userId ?: dto.user?.id ?: return@mapNotNull null
                    RaisedHand(id, dto.user?.name ?: "", dto.user?.avatar)
                }
            val knownIds = s.raisedHands.map { it.userId }.toSet()
            // Only the first newcomer per update is flashed. guestIds only grows, so a user who
            // leaves the queue and comes back is not flashed again.
            val arrived = resolved.firstOrNull { it.userId !in knownIds && it.userId !in guestIds }
            if (arrived != null) guestIds += arrived.userId
            // The server list replaces raisedHands completely; an earlier flash stays until
            // cleared.
            s.copy(raisedHands = resolved, handFlash = if (arrived != null) HandFlash(arrived) else s.handFlash)
        }
    }

    private suspend fun onSeatsUpdated(
        seats: List<SeatDto>,
        spotlight: Int?,
    ) {
        state.update { s ->
            val seated = s.myUserId != null && seats.any { it.userId == s.myUserId }
            s.copy(
                seats = seats,
                spotlightUserId = spotlight,
                preferredSeat = if (seated) null else s.preferredSeat,
            )
        }
        // Stage state is updated before users are resolved, with the seats just stored.
        updateStageState(seats)
        syncSeatUsers()
    }

    internal suspend fun buildComment(
        messageId: Long,
        from: SimpleUserDto?,
        text: String,
        highlighted: Boolean,
        official: Boolean,
    ): RoomChatLine {
        // Official lines skip the profile lookup; a missing or blank name gets the fixed fallback.
        if (official) {
            val safeName =
                from
                    ?.name
                    ?.takeIf { it.isNotBlank() }
                    ?: "Glowline"
            return RoomChatLine(
                messageId = messageId,
                username = safeName,
                text = text,
                avatar = from?.avatar,
                official = true,
            )
        }
        // Resolved profile fields win; the message's own user fields fill any gaps.
        val resolved = if (from != null) profiles.enrichUser(from) else null
        return RoomChatLine(
            messageId = messageId,
            username = resolved?.name ?: from?.name ?: "",
            text = text,
            system = highlighted,
            avatar = resolved?.avatar ?: from?.avatar,
            vipBadge = resolved?.vipBadge ?: from?.vipBadge,
            userId = from?.id,
            handle = from?.username?.takeIf { it.isNotBlank() },
            level = resolved?.level,
            hostBadges = resolved?.anyBadges,
        )
    }

    /** The gift shown is done: the first one waiting takes its place, or none. */
    fun consumeGift() = state.update { it.copy(pendingGift = it.giftQueue.firstOrNull(), giftQueue = it.giftQueue.drop(1)) }

    /**
     * The queue keeps only the 8 newest waiting gifts; older ones are dropped.
     */
    internal fun appendGift(gift: GiftAnimation) {
        // A gift the room's channel brought moves the sync's cursor past it, so the sync doesn't play it again.
        if (gift.id > 0) lastGiftId = maxOf(lastGiftId ?: 0, gift.id.toInt())
        // Play one at a time; extras queue, never overlap.
        state.update { s ->
            if (s.pendingGift == null) s.copy(pendingGift = gift) else s.copy(giftQueue = (s.giftQueue + gift).takeLast(8))
        }
    }

    /** Resolves every seated or RTC-connected user that is not known yet (ourselves excluded). */
    internal fun syncSeatUsers() {
        val s = state.value
        val known = s.guestProfiles
        val fromSeats = s.seats.mapNotNull { seat -> seat.userId?.let { id -> id to seat.user } }
        // RTC ids come without a user record.
        val fromRtc = rtc.state.value.remoteUids.map { id -> id to null }
        (fromSeats + fromRtc)
            .filter { (id, _) -> !known.containsKey(id) && id != s.myUserId }
            .distinctBy { it.first }
            .forEach { (id, user) ->
                viewModelScope.launch {
                    // An id with no user record is skipped and stays out of seatUsers, so a later
                    // call looks at it again.
                    val resolved = user?.let { profiles.enrichUser(it) } ?: return@launch
                    state.update { it.copy(guestProfiles = it.guestProfiles + (id to resolved)) }
                }
            }
    }

    /** The engine and the state flow, under the names the room's helpers use. */
    internal val rtcController: AgoraEngine get() = rtc
    internal val _uiState: MutableStateFlow<LiveRoomUiState> get() = state

    /** Reloads the seat layout, cancelling an earlier reload so a late answer can't win. */
    internal fun launchRefresh() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch { refreshSeatLayout() }
    }

    /** Reloads the room, the host's guest requests and the seat layout. */
    internal fun refreshAll() {
        viewModelScope.launch { refreshRoom() }
        viewModelScope.launch { refreshGuestRequests() }
        launchRefresh()
    }

    /** Reads the room again: the room itself and its viewer count (the like count never goes down). */
    internal suspend fun refreshRoom() {
        val result = repo.fetchRoom(roomId)
        if (result is ApiSuccess) {
            state.update { it.copy(room = result.data, viewerCount = result.data.viewerCount, likeCount = maxOf(it.likeCount, result.data.likeCount)) }
        }
    }

    /** The state flow, under the name the room's coroutine pieces read it by. */
    fun getState(): MutableStateFlow<LiveRoomUiState> = state

    /** Shows [success] when [call] succeeded, else its error message. */
    internal fun setError(call: ApiResult<*>, success: String?) = setResult(call, success)

    // ---- What the live room screen calls: its names for the state and the engine, and its actions ----

    /** The room's state under the screen's name. */
    val uiState: StateFlow<LiveRoomUiState> get() = stateView

    /** The RTC engine the room's video surfaces render from. */
    val rtcEngine: AgoraEngine get() = rtc

    /** The camera facing this device broadcasts with; switched by flipCamera. */
    private val frontCamera = MutableStateFlow(true)

    /** The room's media: the engine's state with the seats' mute flags and the camera facing. */
    val mediaState: StateFlow<LiveMediaState> =
        combine(rtcFlow, state, frontCamera) { rtcState, room, front -> LiveMediaState.of(rtcState, room, front) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, LiveMediaState())

    /** The beauty filters, as the filter sheet edits them. */
    val filterSettings: StateFlow<BeautySettings> get() = defaultsView

    /** True while this user hosts the room joined last. */
    private var hosting = false

    init {
        // The loudest speaker follows the engine's report.
        viewModelScope.launch { rtcFlow.collect { r -> state.update { it.copy(activeSpeakerId = r.activeSpeakers.firstOrNull()) } } }
        // The room's realtime events as they come (the room sync catches up on what a dropped connection missed).
        viewModelScope.launch { StateCollector(this@LiveRoomViewModel).run() }
        // The room's end by the broadcast service (its away timer).
        viewModelScope.launch { EventCollectorJob(this@LiveRoomViewModel).run() }
    }

    /**
     * Enters room [roomId]: a viewer joins it (live/{id}/join) and watches its channel; the host starts it
     * (live/start), opens the live session (host/live-session/start, with its heartbeat), and broadcasts on its
     * channel with the RTC token (live/{id}/rtc-token) under the foreground service. Then the room syncs.
     */
    fun join(roomId: Int, isPublisher: Boolean) {
        this.roomId = roomId
        hosting = isPublisher
        state.update { it.copy(error = null, isHost = isPublisher) }
        viewModelScope.launch {
            if (!isPublisher) {
                RoomJoinSync(this@LiveRoomViewModel, roomId).run()
                return@launch
            }
            state.update { it.copy(loading = true, myUserId = session.currentUserId()) }
            when (val started = safeApiCall { roomJoin(repo, roomId) }) {
                is ApiSuccess -> state.update {
                    it.copy(room = started.data, loading = false, ended = false, isPublishing = true,
                        viewerCount = started.data.viewerCount, likeCount = started.data.likeCount)
                }
                is ApiError -> {
                    state.update { it.copy(loading = false, error = started.message) }
                    return@launch
                }
                else -> return@launch
            }
            liveSession.startSession(roomId)
            collectRewards()
            startSync()
            val token = repo.fetchRtcToken(roomId)
            if (token is ApiSuccess) {
                val withVideo = state.value.room?.type != "audio"
                rtc.joinChannel(token.data, true, withVideo)
                LiveStreamService.startBroadcast(context, roomId, state.value.room?.title ?: "", withVideo)
                // The face check watches the host's camera once a face is first seen.
                if (withVideo) faceCheckJob = viewModelScope.launch { RoomExpiryPoller(this@LiveRoomViewModel).run(this) }
            } else if (token is ApiError) {
                state.update { it.copy(error = token.message) }
            }
        }
    }

    /**
     * Leaves the room. A viewer tells the room (live/{id}/leave); the host ends the live (live/end, then
     * host/live-session/end) and gets the summary of the live first. The calls outlive the screen, which closes
     * at once.
     */
    fun leaveRoom() {
        val id = roomId
        if (id == 0) return
        if (!hosting) {
            viewModelScope.launch(NonCancellable) { safeApiCall { repo.fetchFriendsCall(id) } }
            releaseResources()
            return
        }
        val s = state.value
        val started = DateUtils.parseDate(s.room?.startedAt)?.time
        val seconds = if (started == null) 0L else (System.currentTimeMillis() - started) / 1000
        state.update {
            it.copy(summaryItems = listOf(
                "Duration" to DateUtils.formatDuration(seconds),
                "Viewers" to s.viewerCount.toString(),
                "Likes" to s.likeCount.toString(),
                "Comments" to s.chat.count { line -> !line.system }.toString(),
            ))
        }
        viewModelScope.launch(NonCancellable) {
            val ended = repo.end(id, "ended")
            if (ended is ApiSuccess) session.saveSessionWithDate(ended.data.liveBannedUntil, ended.data.liveBanReason)
            val rewards = liveSession.endSession()
            if (rewards.isNotEmpty()) state.update { it.copy(liveRewards = rewards) }
        }
        releaseResources()
    }

    /** Sends [text] to the room's chat (POST live/{id}/messages); blank text is not sent. */
    fun sendComment(text: String) {
        val message = text.trim()
        if (message.isEmpty()) return
        viewModelScope.launch {
            when (val result = safeApiCall { sendRoomMessage(repo, roomId, message) }) {
                is ApiSuccess -> mergeMessages(result.data)
                is ApiError -> state.update { it.copy(toast = result.message) }
                else -> Unit
            }
        }
    }

    /** Likes the room (live/{id}/like); the room's like count comes back. */
    fun sendLike() {
        viewModelScope.launch {
            when (val result = safeApiCall { repo.fetchFollowersCall(roomId) }) {
                is ApiSuccess -> {
                    val total = intField(result.data, "like_count")
                    state.update { it.copy(likeCount = maxOf(it.likeCount, total ?: (it.likeCount + 1))) }
                }
                is ApiError -> state.update { it.copy(toast = result.message) }
                else -> Unit
            }
        }
    }

    /** Loads the viewer list (live/{id}/participants, first page). */
    fun loadParticipants() {
        viewModelScope.launch {
            when (val result = safePagedCall { ListSuspendLambda(repo, roomId, 1)() }) {
                is ApiSuccess -> state.update { it.copy(participants = result.data.data) }
                is ApiError -> state.update { it.copy(toast = result.message) }
                else -> Unit
            }
        }
    }

    /** The gift panel's recipients come from the participants. */
    fun loadGiftRecipients() = loadParticipants()

    fun onLifecycleEvent(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> lastSeenTime = System.currentTimeMillis()
            // Back in the room: catch up with the seats and the room.
            Lifecycle.Event.ON_START -> if (roomId != 0 && lastSeenTime != 0L) refreshAll()
            else -> Unit
        }
    }

    fun clearToast() = setStatusMessage(null)

    fun clearPendingChat() { state.update { it.copy(openConversation = null) } }

    fun clearSummary() { state.update { it.copy(summaryItems = emptyList()) } }

    fun dismissRequestBanner() = clearHandFlash()

    fun loadJoinRequests() { viewModelScope.launch { refreshGuestRequests() } }

    /** Asks for a seat ([seatNumber], or any) as a guest. */
    fun requestSeat(seatNumber: Int?) { viewModelScope.launch { seatRequestStatus(seatNumber) } }

    /** Publishes this user's camera and microphone once seated. */
    fun startPublishing() {
        if (rtc.state.value.publishing) return
        viewModelScope.launch {
            val token = repo.fetchRtcToken(roomId)
            if (token is ApiSuccess) rtc.startBroadcasting(token.data.accessToken, true)
        }
    }

    /** The host takes [hand] onto the stage. */
    fun acceptJoinRequest(hand: RaisedHand) = inviteToSeat(hand.userId)

    fun respondToRequest(flash: HandFlash) {
        clearHandFlash()
        acceptJoinRequest(flash.hand)
    }

    fun rejectJoinRequest(hand: RaisedHand) {
        viewModelScope.launch {
            setResult(safeApiCall { repo.api.rejectGuest(roomId, GuestTargetRequest(hand.userId)) }, "Request declined")
            refreshGuestRequests()
        }
    }

    /** The host brings [userId] on stage, onto [seatNumber] when one is given. */
    fun inviteToSeat(userId: Int, seatNumber: Int? = null) {
        viewModelScope.launch {
            setResult(safeApiCall { setGuestTargetCall(repo, roomId, userId, seatNumber) }, "Guest added")
            refreshAll()
        }
    }

    fun kickFromSeat(userId: Int) {
        viewModelScope.launch {
            setResult(safeApiCall { repo.removeGuest(roomId, userId) }, "Guest removed")
            launchRefresh()
        }
    }

    /** This guest leaves the stage (and stays in the room). */
    fun leaveSeat() {
        val me = state.value.myUserId ?: return
        kickFromSeat(me)
    }

    fun setUserMic(userId: Int, enabled: Boolean) {
        viewModelScope.launch {
            setResult(safeApiCall { MuteUserSuspendLambda(repo, roomId, userId, !enabled)() }, if (enabled) "Unmuted" else "Muted")
            launchRefresh()
        }
    }

    fun setUserCamera(userId: Int, enabled: Boolean) {
        viewModelScope.launch {
            setResult(safeApiCall { stopVideo(repo, roomId, userId, !enabled) }, null)
            launchRefresh()
        }
    }

    fun lockSeat(seatNumber: Int) {
        viewModelScope.launch {
            setResult(safeApiCall { repo.seatCoroutine(roomId, seatNumber) }, "Seat $seatNumber locked")
            launchRefresh()
        }
    }

    fun unlockSeat(seatNumber: Int) {
        viewModelScope.launch {
            setResult(safeApiCall { repo.api.unlockSeat(roomId, SeatRequest(seatNumber)) }, "Seat $seatNumber unlocked")
            launchRefresh()
        }
    }

    /** This guest moves to [seatNumber]. */
    fun switchSeat(seatNumber: Int) {
        val me = state.value.myUserId ?: return
        viewModelScope.launch {
            setResult(repo.moveToSeat(roomId, me, seatNumber), null)
            launchRefresh()
        }
    }

    fun spotlightUser(userId: Int) { state.update { it.copy(spotlightUserId = if (it.spotlightUserId == userId) null else userId) } }

    fun toggleMic() = rtc.setLocalAudioEnabled(!rtc.state.value.micEnabled)

    fun setCameraEnabled(enabled: Boolean) {
        rtc.setLocalVideoEnabled(enabled)
        // The host's own camera goes to the room too (live/{id}/stop-video), so the others see it off.
        val me = state.value.myUserId
        if (hosting && me != null) viewModelScope.launch { CameraToggleContinuation(this@LiveRoomViewModel, me, enabled) }
    }

    fun toggleCamera() = setCameraEnabled(!rtc.state.value.cameraEnabled)

    fun flipCamera() {
        rtc.engine?.switchCamera()
        frontCamera.update { !it }
    }

    /** Applies [settings] to the camera at once and saves them for the next live (StartServiceContinuation). */
    fun updateFilters(settings: BeautySettings) {
        defaultsState.value = settings
        rtc.applyBeautySettings(settings)
        viewModelScope.launch { StartServiceContinuation(this@LiveRoomViewModel, settings) }
    }

    /** Peeks at [participant] (the user sheet with the follow state). */
    fun selectParticipant(participant: ParticipantDto) =
        handleMicUpdate(PeekUser(participant.userId, participant.name, participant.avatarUrl, participant.vipFrame, participant.isHost))

    /** Peeks at [userId] from the viewer list. */
    fun selectUser(userId: Int?) {
        val participant = state.value.participants.firstOrNull { it.userId == userId } ?: return
        selectParticipant(participant)
    }

    /** A tap on a chat line peeks at its sender. */
    fun onCommentClick(line: RoomChatLine) {
        val userId = line.userId ?: return
        handleMicUpdate(PeekUser(userId, line.username, line.avatar))
    }

    /** Follows the host, or unfollows when already following. */
    fun toggleFollow(hostId: Int?) {
        val host = state.value.resolveHostProfile() ?: return
        if (hostId == null) return
        state.update { it.copy(peekUser = PeekUser(hostId, host.name, host.avatar)) }
        viewModelScope.launch {
            val following = (users.isFollowing(hostId) as? ApiSuccess)?.data ?: false
            state.update { it.copy(peekFollowing = following) }
            ApplyPendingChangeContinuation(this@LiveRoomViewModel)
        }
    }

    /** Shares the room's link through the system's share sheet. */
    fun shareRoom() {
        val title = state.value.room?.title ?: ""
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, "$title live/$roomId".trim())
        }
        runCatching {
            context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    private var rewardsJob: Job? = null

    /**
     * The rewards the session's heartbeat reports as issued mid-stream: each batch joins the live's rewards (popped
     * up by the screen until seen) and is toasted as "Reward earned" (RoomEventHandler's kind 1).
     */
    private fun collectRewards() {
        rewardsJob?.cancel()
        rewardsJob = viewModelScope.launch {
            liveSession.events
                .onEach { batch -> state.update { it.copy(liveRewards = it.liveRewards + batch) } }
                .collect(RoomEventHandler(this@LiveRoomViewModel, 1))
        }
    }

    /** The host's earnings in this live: the rewards of the session so far. */
    fun openEarnings() {
        val rewards = state.value.liveRewards
        setStatusMessage(if (rewards.isEmpty()) "No rewards yet in this live" else "Rewards: ${rewards.sumOf { it.coins }} coins")
    }

    /** Plays the gift this user sent, as the room sees it. */
    fun onGiftSent(gift: GiftDto, recipients: List<GiftRecipient>) {
        val me = state.value.myUserId
        val receiver = recipients.firstOrNull()
        appendGift(GiftAnimation(
            // Negative, so this local gift's id is never taken for a server gift's: it doesn't move the
            // sync's cursor.
            id = -System.nanoTime(),
            giftName = gift.name,
            giftImage = gift.image,
            animationUrl = gift.animationUrl,
            senderName = "You",
            senderAvatar = null,
            quantity = 1,
            senderFrame = null,
            senderId = me,
            receiverId = receiver?.userId,
            receiverName = receiver?.name,
            animationType = gift.animationType,
        ))
    }

    fun prepareEvriTo(opponentId: Int) {
        val name = state.value.participants.firstOrNull { it.userId == opponentId }?.name
        state.update { it.copy(evriTo = EvriToInvite(opponentId, name)) }
    }

    fun closeEvriTo() { state.update { it.copy(evriTo = null) } }

    /** Reports the room with [reason] and [details] (live/{id}/report). */
    fun reportRoom(reason: String, details: String) { viewModelScope.launch { reportRoomCall(reason, details) } }

    companion object {
        private val ENDED_STATUSES = setOf("ended", "closed", "finished")

        /**
         * Read through the string form, so both "12" and 12 work; anything non-numeric gives null.
         */
        internal fun intField(obj: JsonObject, key: String): Int? = stringField(obj, key)?.toIntOrNull()

        /** Non-blank string value of [key], or null when missing, blank or "null". */
        internal fun stringField(obj: JsonObject, key: String): String? {
            val element = obj[key] ?: return null
            val primitive = element.jsonPrimitive
            val text = runCatching { primitive.content }.getOrNull()
            // A JSON null has content "null", so that text is dropped along with blank values.
            return if (text != null && !text.isBlank() && text != "null") text else null
        }
    }
}
