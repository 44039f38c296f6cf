package app.cylara

import android.content.Context
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.beauty.AgoraEngine
import app.beauty.RealtimeClient
import app.live.room.ChatMessage
import app.beauty.RoomEvents
import app.beauty.RoomSyncPoller
import app.datastore.SessionRepository
import app.live.room.RaisedHand
import app.live.room.RoomChatLine
import app.live.ui.GiftAnimation
import app.live.ui.PeekUser
import app.remote.api.FollowRepository
import app.remote.api.GuestTimerRepository
import app.remote.api.LiveApiHolder
import app.remote.api.RoomSyncRepository
import app.remote.api.UserResolver
import app.result.ApiError
import app.result.ApiResult
import app.result.ApiSuccess
import com.evmeto.live.data.realtime.LiveStreamService
import com.evmeto.live.data.remote.dto.CylaRaDetailDto
import com.evmeto.live.data.remote.dto.CylaRaDto
import com.evmeto.live.data.remote.dto.CylaRaSessionDto
import com.evmeto.live.data.remote.dto.GuestTimerAnchor
import com.evmeto.live.data.remote.dto.GuestTimerDto
import com.evmeto.live.data.remote.dto.RoomMessagesDto
import com.evmeto.live.data.remote.dto.RoomSync
import com.evmeto.live.data.remote.dto.SeatDto
import com.evmeto.live.data.remote.dto.SimpleUserDto
import com.evmeto.live.data.remote.dto.decodeRoom
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import androidx.lifecycle.Lifecycle
import app.network.safeApiCall
import app.remote.api.fetchRoomCall2
import app.remote.api.joinAsAudience
import app.remote.api.seatRequestCall
import com.evmeto.live.data.remote.dto.GiftDto
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class CylaRaViewModel(
    private val repo: GuestTimerRepository,
    private val live: RoomSyncRepository,
    private val profiles: UserResolver,
    private val session: SessionRepository,
    private val realtime: RealtimeClient,
    private val users: FollowRepository,
    private val messages: LiveApiHolder,
    private val context: Context,
    private val rtc: AgoraEngine,
) : ViewModel() {

    private val _state = MutableStateFlow(
        CylaRaUiState(
            room = null,
            seats = emptyList(),
            role = "listener",
            loading = true,
            error = null,
            myUserId = null,
            listenerCount = 0,
            participants = emptyList(),
            hostProfile = null,
            chat = emptyList(),
            raisedHands = emptyList(),
            handRaised = false,
            pendingGift = null,
            giftQueue = emptyList(),
            kicked = false,
            ended = false,
            liveRewards = emptyList(),
            guestTimers = emptyMap(),
            myGuestTimer = null,
            giftCoins = emptyMap(),
            meUser = null,
            peekUser = null,
            peekFollowing = false,
            peekFollowKnown = false,
            peekBusy = false,
            openConversation = null,
            toast = null,
        )
    )

    val state: MutableStateFlow<CylaRaUiState> = _state
    internal var roomId: Int = 0
    private var pollJob: Job? = null
    private var syncJob: Job? = null
    private var guestTimerJob: Job? = null
    private var eventJob: Job? = null
    internal var rtcConnection: RoomSyncPoller? = null
    private var lastGiftId: Int? = null
    private var consecutive404Count: Int = 0
    private var lastMessageId: Int? = null
    internal var localMessageCounter: Long = 0
    val rtcEvents = rtc.state
    private val seenGiftIds = mutableSetOf<Int>()

    suspend fun mergeMessages(response: RoomMessagesDto) {
        // Lines whose id is already in the chat are skipped, so replaying the same batch adds
        // nothing.
        val existingIds = _state.value.chat.map { it.messageId }.toSet()
        val newLines = buildList {
            response.messages
                .filter { it.id.toLong() !in existingIds }
                .forEach { message ->
                    add(createChatMessage(message.id.toLong(), message.user, message.message, isOfficial = message.isOfficial))
                }
        }
        if (newLines.isNotEmpty()) {
            // The chat keeps only the newest MAX_CHAT (120) lines.
            _state.update { s ->
                val currentIds = s.chat.map { it.messageId }.toSet()
                s.copy(chat = (s.chat + newLines.filter { it.messageId !in currentIds }).takeLast(MAX_CHAT))
            }
        }

        // Without an explicit lastId, the highest message id in the batch is used. The cursor only
        // ever grows.
        val responseLastId = response.lastId ?: response.messages.maxOfOrNull { it.id }
        if (responseLastId != null) {
            lastMessageId = maxOf(lastMessageId ?: 0, responseLastId)
        }
    }

    // Merges a batch sync payload: room and seats, chat, gifts, participants
    // and guest timers.
    private suspend fun applyRoomSync(b: RoomSync) {
        val roomDto = b.room?.decodeRoom<CylaRaDto>()
        // A null seat list becomes empty, which updateRoomState treats as "keep current seats".
        if (roomDto != null || b.seats != null) {
            val seats = b.seats ?: emptyList()
            updateRoomState(roomDto, seats, roomDto?.listenerCount)
        }
        if (b.messages.isNotEmpty() || b.lastMessageId != null) {
            mergeMessages(RoomMessagesDto(messages = b.messages, lastId = b.lastMessageId))
        }
        // Gifts with id 0 always pass and are never deduplicated. Any other id passes only the
        // first time seenGiftIds.add sees it, so a gift repeated across syncs is counted once.
        val pulled = b.gifts.filter { it.id == 0 || seenGiftIds.add(it.id) }
        if (pulled.isNotEmpty()) {
            // Advance the gift id cursor to the highest id in the payload.
            b.gifts.maxOfOrNull { it.id }?.takeIf { it > 0 }?.let {
                lastGiftId = maxOf(lastGiftId ?: 0, it)
            }
            // Add each new gift's coin value to its receiver's running total.
            _state.update { s ->
                val updated = s.giftCoins.toMutableMap()
                pulled.forEach { g ->
                    val receiver = g.receiver ?: return@forEach
                    // A positive totalCoins wins. Otherwise the value is coinCost times quantity,
                    // with quantity at least 1: cost 50 with quantity 0 gives 50, and with
                    // quantity 3 gives 150.
                    val coins = if (g.totalCoins > 0) g.totalCoins
                    else (g.gift?.coinCost ?: 0L) * g.quantity.coerceAtLeast(1)
                    updated[receiver.id] = (updated[receiver.id] ?: 0L) + coins
                }
                s.copy(giftCoins = updated)
            }
        }
        b.participants?.let { ps -> _state.update { it.copy(participants = ps) } }
        if (b.guestTimers.isNotEmpty()) updateGuestTimers(b.guestTimers, authoritative = true)
    }

    // Removes an optimistically added chat line by its provisional id.
    internal fun removeMessage(messageId: Long) {
        _state.update { s -> s.copy(chat = s.chat.filterNot { it.messageId == messageId }) }
    }

    internal suspend fun handleGuestTimerUpdate() {
        // Any non-success response is ignored and leaves the state unchanged.
        when (val response = repo.fetchGuestTimers()) {
            is ApiSuccess -> {
                val (mine, board) = response.data
                val oldMine = _state.value.myGuestTimer?.timer
                _state.update {
                    // A null own timer or an empty board leaves the earlier values in place.
                    it.copy(
                        myGuestTimer = if (mine != null) GuestTimerAnchor(mine, SystemClock.elapsedRealtime()) else it.myGuestTimer,
                        liveRewards = board.ifEmpty { it.liveRewards }
                    )
                }
                // Show a toast when a reward stage has just been completed.
                if (mine != null && oldMine != null && board.isEmpty()) {
                    // The second stage is checked first, so if both stages complete in one update,
                    // only the second reward is announced.
                    val earned = when {
                        mine.secondCompleted && !oldMine.secondCompleted -> mine.secondReward
                        mine.firstCompleted && !oldMine.firstCompleted -> mine.firstReward
                        else -> null
                    }
                    if (earned != null) {
                        _state.update { it.copy(toast = "Audio Board reward earned: $earned coins") }
                    }
                }
            }
            else -> Unit
        }
    }

    internal suspend fun refreshRoom() {
        // Errors go to onRoomError for 404 counting. Other results are ignored.
        when (val response = repo.fetchRoomDetail(roomId)) {
            is ApiSuccess -> updateRoomState(response.data.room, response.data.seats, response.data.listenerCount)
            is ApiError -> onRoomError(response.code)
            else -> Unit
        }
    }

    private suspend fun buildHostSession(roomResponse: ApiResult<CylaRaDetailDto>): ApiResult<CylaRaSessionDto> {
        return when (roomResponse) {
            is ApiSuccess -> {
                when (val tokenResponse = repo.fetchRtcToken(roomResponse.data.room.id)) {
                    is ApiSuccess -> {
                        val room = roomResponse.data.room
                        // If the detail response has no seats, the seats embedded in the room are
                        // used.
                        val seats = roomResponse.data.seats.ifEmpty { roomResponse.data.room.seats }
                        val token = tokenResponse.data
                        ApiSuccess(
                            CylaRaSessionDto(
                                room = room,
                                seats = seats,
                                rtcToken = token.accessToken,
                                agoraAppId = token.agoraAppId,
                                agoraUid = token.agoraUid,
                                channelNameRaw = token.channelName,
                                agoraTokenRequired = token.agoraTokenRequired,
                                roomKey = room.roomKey,
                                role = "host"
                            )
                        )
                    }
                    is ApiError -> tokenResponse
                    else -> ApiError("Could not open the room")
                }
            }
            is ApiError -> roomResponse
            else -> ApiError("Could not open the room")
        }
    }

    suspend fun createChatMessage(messageId: Long, user: SimpleUserDto?, text: String, isSystem: Boolean = false, isOfficial: Boolean = false): RoomChatLine {
        if (isOfficial) {
            return RoomChatLine(
                messageId = messageId,
                username = user?.name?.takeIf { it.isNotBlank() } ?: "Sunbeam",
                text = text,
                avatar = user?.avatar,
                official = true
            )
        }

        // Official lines skip profile enrichment. Other lines prefer the enriched fields and fall
        // back to the raw user.
        val enriched = user?.let { profiles.enrichUser(it) }
        return RoomChatLine(
            messageId = messageId,
            username = enriched?.name ?: user?.name ?: "",
            text = text,
            system = isSystem,
            avatar = enriched?.avatar ?: user?.avatar,
            vipBadge = enriched?.vipBadge ?: user?.vipBadge,
            // Sender identity, so a row can link to the sender's profile.
            userId = user?.id,
            handle = user?.username?.takeIf { it.isNotBlank() },
            level = enriched?.level,
            hostBadges = enriched?.anyBadges,
        )
    }

    // A highlighted line is a system line (a join notice, for instance).
    suspend fun buildChatMessage(messageId: Long, user: SimpleUserDto?, text: String, isHighlighted: Boolean): RoomChatLine =
        createChatMessage(messageId, user, text, isSystem = isHighlighted)

    // Opens the profile card for a participant, as applyRtcEvent does.
    fun updatePeek(v: PeekUser) = applyRtcEvent(v)

    fun dismissPeek() {
        _state.update { it.copy(peekUser = null) }
    }

    fun closeRoom(reason: String) {
        // The ended flag makes this run once, so resources are released only on the first call.
        if (_state.value.ended) return
        Log.w("CylaRaVM", "closing audio room $roomId: $reason")
        releaseResources()
        _state.update { it.copy(ended = true) }
    }

    /** The gift shown is done: the first one waiting takes its place, or none. */
    fun consumeGift() = _state.update { it.copy(pendingGift = it.giftQueue.firstOrNull(), giftQueue = it.giftQueue.drop(1)) }

    // The first gift is shown directly; further gifts wait in a short queue.
    fun enqueueGift(gift: GiftAnimation) {
        // When a gift is already showing, the new one joins the queue. The queue keeps only the
        // newest 8 and drops the oldest.
        _state.update { s ->
            if (s.pendingGift == null) s.copy(pendingGift = gift)
            else s.copy(giftQueue = (s.giftQueue + gift).takeLast(8))
        }
    }

    fun onRoomError(code: Int?) {
        // Any other error code breaks the 404 streak. A successful updateRoomState also resets it.
        if (code != 404) {
            consecutive404Count = 0
            return
        }
        // Require two consecutive 404s before tearing down an active session.
        consecutive404Count++
        if (consecutive404Count >= 2) {
            closeRoom("room 404 twice")
        }
    }

    fun updateGuestTimers(timers: List<GuestTimerDto>, authoritative: Boolean) {
        // An empty non-authoritative list changes nothing. An authoritative list replaces the
        // whole map instead of merging into it.
        if (timers.isEmpty() && !authoritative) return
        val now = SystemClock.elapsedRealtime()
        _state.update { s ->
            val base = if (authoritative) emptyMap() else s.guestTimers
            val updated = timers
                .filter { it.userId != 0 }
                .associate { it.userId to GuestTimerAnchor(it, now) }
            // For the same user, the new entry overrides the existing one.
            val merged = base + updated
            // If our own id has no entry, the previous myGuestTimer is kept.
            val mine = s.myUserId?.let { merged[it] } ?: s.myGuestTimer
            s.copy(guestTimers = merged, myGuestTimer = mine)
        }
    }

    // Opens the profile card for another user; ignored for invalid ids and for ourselves.
    fun applyRtcEvent(v: PeekUser) {
        val uid = v.id
        if (uid <= 0) return
        val myId = _state.value.myUserId
        if (myId != null && uid == myId) return // our own user
        // Follow state starts unknown until resolveFollowState returns. It stays unknown if that
        // call fails.
        _state.update {
            it.copy(
                peekUser = v,
                peekFollowing = false,
                peekFollowKnown = false,
                peekBusy = false,
            )
        }
        viewModelScope.launch { resolveFollowState(uid) }
    }

    private suspend fun resolveFollowState(userId: Int) {
        val response = users.isFollowing(userId)
        if (response is ApiSuccess) {
            _state.update { s ->
                if (s.peekUser?.id == userId && !s.peekFollowKnown) s.copy(peekFollowing = response.data, peekFollowKnown = true) else s
            }
        }
    }

    /** A chat line from the room's realtime events: a join notice, or a message with its sender's profile. */
    internal suspend fun addChatMessage(message: ChatMessage) {
        if (message.type == "user_join") userJoinNotifier(message.id, message.sender)
        else addMessage(createChatMessage(message.id, message.sender, message.text.orEmpty(), message.isSystem))
    }

    /** Another's gift from the room's events plays over the room like one sent here. */
    fun updateOverlay(gift: GiftAnimation) = enqueueGift(gift)

    fun addMessage(line: RoomChatLine) {
        _state.update { s -> s.copy(chat = (s.chat + line).takeLast(MAX_CHAT)) }
    }

    fun refreshGuestTimers() {
        viewModelScope.launch { handleGuestTimerUpdate() }
    }

    fun launchRoomRefresh(): Job {
        return viewModelScope.launch { refreshRoom() }
    }

    // The repositories under the names the room's coroutine pieces use.
    internal val repository: GuestTimerRepository get() = repo
    internal val liveRepository: RoomSyncRepository get() = live
    internal val profileRepository: UserResolver get() = profiles
    internal val userRepository: FollowRepository get() = users
    internal val conversationRepository: LiveApiHolder get() = messages

    /**
     * Brings the room up to date right away after a seat change: an unforced sync through the
     * sync poller while it runs, otherwise a room refresh.
     */
    fun startHeartbeat() {
        rtcConnection?.pollNow() ?: launchRoomRefresh()
    }

    fun sendMessage(text: String) {
        val cleaned = text.trim()
        // Input that is blank after trimming is not sent and not shown.
        if (cleaned.isBlank()) return
        localMessageCounter++
        val messageId = -localMessageCounter
        val me = _state.value.meUser
        val username = me?.name?.takeIf { it.isNotBlank() } ?: "You"
        addMessage(
            RoomChatLine(
                messageId = messageId,
                username = username,
                text = cleaned,
                avatar = me?.avatar,
                vipBadge = me?.vipBadge,
                userId = _state.value.myUserId,
                handle = me?.username?.takeIf { it.isNotBlank() },
                level = me?.level,
                hostBadges = me?.anyBadges,
            )
        )
        viewModelScope.launch {
            when (val response = repo.sendMessage(roomId, cleaned)) {
                // The line takes the server's id, so the room's sync doesn't bring it a second time.
                is ApiSuccess -> { removeMessage(messageId); mergeMessages(response.data) }
                is ApiError -> removeMessage(messageId)
                else -> Unit
            }
        }
    }

    suspend fun updateRoomState(room: CylaRaDto?, seats: List<SeatDto>, listenerCount: Int?) {
        // An empty seat list keeps the current seats.
        val nextSeats = if (seats.isEmpty()) _state.value.seats else seats

        // Only replace a (light) seat-list user with a completed profile we
        // already have -- never carry a sparse user forward over a richer one.
        val cachedUsers = _state.value.seats
            .mapNotNull { it.user }
            .filter { profiles.hasCompleteProfile(it) }
        val cachedById = cachedUsers.associateBy { it.id }

        // Nothing needs hydrating when no current seat holds a complete profile.
        val filteredSeats = if (cachedById.isNotEmpty()) {
            nextSeats.map { seat ->
                val currentUser = seat.user
                // Only incomplete users are swapped, and only for a cached complete user with the
                // same id.
                val hydrated = if (currentUser != null && !profiles.hasCompleteProfile(currentUser)) {
                    cachedById[currentUser.id]
                } else {
                    null
                }
                if (hydrated != null) seat.copy(user = hydrated) else seat
            }
        } else {
            nextSeats
        }

        // A missing or zero-id room keeps the current one.
        val safeRoom = room?.takeIf { it.id != 0 }
        _state.update { current ->
            current.copy(
                room = safeRoom ?: current.room,
                seats = filteredSeats,
                listenerCount = listenerCount ?: current.listenerCount,
                raisedHands = filteredSeats
                    .filter { it.isRequested && it.userId != null }
                    .map { seat -> RaisedHand(seat.userId!!, seat.user?.name.orEmpty(), seat.user?.avatar) }
            )
        }

        // This runs after the state update so the broadcast uses the room title just stored.
        syncMicState(filteredSeats)

        // Map guest timers from seats
        val timers = filteredSeats.mapNotNull { it.guestTimer }
        updateGuestTimers(timers, authoritative = false)

        // resolveHost reads the room from state, so it must start after the update above.
        viewModelScope.launch { resolveHost() }

        // Close once the room reports a terminal status.
        if (safeRoom != null && safeRoom.status in terminalStatuses) {
            closeRoom("room status is '${safeRoom.status}'")
        }
        consecutive404Count = 0 // Reset on successful fetch
    }

    private suspend fun resolveHost() {
        val host = _state.value.room?.host ?: return
        val profile = profiles.enrichUser(host)
        _state.update { it.copy(hostProfile = profile) }
    }

    suspend fun syncMicState(seats: List<SeatDto>) {
        val myId = _state.value.myUserId ?: return
        if (_state.value.isHost) return
        // Seat number 1 never counts as being on the mic here.
        val onMic = seats.any { it.userId == myId && it.seatNumber > 1 && it.isOccupied }
        // If the token request fails, the role stays "listener", so the next seat update tries the
        // promotion again.
        if (onMic && _state.value.role == "listener") {
            // Promoted to the mic: open a broadcast session + publish audio.
            when (val response = repo.fetchRtcToken(roomId)) {
                is ApiSuccess -> {
                    rtc.startBroadcasting(response.data.accessToken, enableVideo = false)
                    _state.update { it.copy(role = "speaker", handRaised = false, toast = "You are on the mic") }
                    LiveStreamService.startBroadcast(context, roomId, _state.value.room?.title.orEmpty(), false)
                }
                else -> Unit
            }
        } else if (!onMic && _state.value.role != "listener") {
            // Removed from the mic (or left): stop publishing, back to listener.
            rtc.stopBroadcasting()
            _state.update { it.copy(role = "listener", toast = "You left the mic") }
            if (!_state.value.isHost) LiveStreamService.stopBroadcast(context)
        }
    }

    fun releaseResources() {
        // Jobs are cancelled and the references cleared, so a second call finds nothing left to
        // cancel.
        val poller = rtcConnection
        if (poller != null) {
            poller.job?.cancel()
            poller.job = null
        }
        rtcConnection = null
        pollJob?.cancel()
        pollJob = null
        syncJob?.cancel()
        syncJob = null
        guestTimerJob?.cancel()
        guestTimerJob = null
        eventJob?.cancel()
        eventJob = null
        // A roomId of 0 means no room id has been set, so there is no event channel to unsubscribe
        // from.
        if (roomId != 0) {
            realtime.unsubscribe(RoomEvents.roomEventName(roomId))
        }
        rtc.leave()
        LiveStreamService.stopBroadcast(context)
    }

    override fun onCleared() {
        releaseResources()
    }

    // ── The room screen's calls (CylaRaScreenKt) ──

    /** The room's state under the name the screen collects and the room's events (CylaRaEventHandler) update. */
    val uiState: MutableStateFlow<CylaRaUiState> get() = state

    /** The RTC engine, the realtime client and the context under the names the room's events use. */
    internal val rtcClient: AgoraEngine get() = rtc
    internal val realtimeClient: RealtimeClient get() = realtime
    internal val appContext: Context get() = context

    /** The coins each user on a seat has been sent in this room, by user id. */
    val seatCoins: StateFlow<Map<Int, Long>> =
        _state.map { it.giftCoins }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    init {
        // The users heard speaking (Agora uids are the users' ids) light their seats.
        viewModelScope.launch {
            rtc.state.collect { rtcState -> _state.update { it.copy(speakingUserIds = rtcState.activeSpeakers) } }
        }
    }

    /** Back in the foreground, the room is brought up to date at once. */
    fun onLifecycleEvent(event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME && roomId != 0 && !_state.value.ended) startHeartbeat()
    }

    /**
     * Enters room [roomId]: the host opens it (the room, audio-room/{id}, and audio credentials, audio-room/{id}/rtc-token),
     * anyone else joins it as a listener (audio-room/{id}/join, which hands the credentials too). The room's audio
     * channel is then joined (publishing for the host or a speaker), and the room is synced every few seconds
     * while open. A failure shows as the room's error, from which Retry joins again.
     */
    fun joinRoom(roomId: Int, asHost: Boolean) {
        this.roomId = roomId
        _state.update { it.copy(loading = true, error = null) }
        viewModelScope.launch {
            val me = session.currentUserId()
            _state.update { it.copy(myUserId = me) }
            val result = if (asHost) buildHostSession(repo.fetchRoomDetail(roomId)) else repo.joinAsAudience(roomId)
            when (result) {
                is ApiSuccess -> {
                    val session = result.data
                    val seats = session.seats.ifEmpty { session.room.seats }
                    _state.update {
                        it.copy(loading = false, role = session.role, joinedAt = Instant.now().toString(),
                            listenerCount = session.room.listenerCount)
                    }
                    updateRoomState(session.room, seats, session.room.listenerCount)
                    val publish = asHost || session.role != "listener"
                    if (session.rtcToken.isNotBlank()) {
                        rtc.joinChannel(session, publish, false)
                        if (publish) LiveStreamService.startBroadcast(context, roomId, session.room.title, false)
                    }
                    // The room's events (seats, hands, chat, gifts …) come as they happen; the sync below catches up.
                    @Suppress("UNCHECKED_CAST")
                    realtime.subscribe(RoomEvents.roomEventName(roomId), RoomEvents.ALL_EVENTS as List<String>)
                    eventJob?.cancel()
                    eventJob = viewModelScope.launch {
                        launch { SeatFlowCollector(this@CylaRaViewModel) }
                        HostFlowCollector(this@CylaRaViewModel)
                    }
                    // The room's sync (live/{id}/sync, at once and then every few seconds) goes through applyRoomSync:
                    // the room and its seats, the chat, the gifts (the seats' coin totals) and who is in.
                    rtcConnection?.stop()
                    rtcConnection = RoomSyncPoller(viewModelScope, live, realtime, roomId, { lastMessageId to lastGiftId },
                        ::applyRoomSync, ::onRoomError).also { it.start() }
                    // A guest's Audio Board (their seat time today and the rewards it earns) is read now and every 30 s.
                    guestTimerJob?.cancel()
                    guestTimerJob = launchGuestTimerPolling()
                }
                is ApiError -> _state.update { it.copy(loading = false, error = result.message) }
                else -> _state.update { it.copy(loading = false) }
            }
        }
    }

    fun consumeOpenChat() {
        _state.update { it.copy(openConversation = null) }
    }

    fun clearSnackbarMessage() {
        _state.update { it.copy(toast = null) }
    }

    /**
     * Leaves the room: the server is told (audio-room/{id}/leave; the host leaving closes the room) and the audio is
     * released. A guest's Audio Board is read first, so rewards just earned are shown before the screen goes. The
     * leave runs outside the view model's scope, as the screen goes at once and clears this view model.
     */
    fun leaveRoom() {
        if (!_state.value.isHost && roomId != 0) {
            _state.update { it.copy(readingBoard = true) }
            viewModelScope.launch {
                try {
                    handleGuestTimerUpdate()
                } finally {
                    _state.update { it.copy(readingBoard = false) }
                }
            }
        }
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch { roomLeaveHandler { } }
    }

    /** Chat to the room; a message to someone in particular goes to the room all the same. */
    fun sendMessage(text: String, toUserId: Int?) = sendMessage(text)

    /** Raises this listener's hand (audio-room/{id}/raise-hand): a seat is held for them until the host answers. */
    fun requestMic() {
        viewModelScope.launch {
            when (val result = safeApiCall { repo.fetchRoomCall2(roomId) }) {
                is ApiSuccess -> _state.update { it.copy(handRaised = true, toast = "Your request to speak was sent") }
                is ApiError -> _state.update { it.copy(toast = result.message) }
                else -> Unit
            }
            startHeartbeat()
        }
    }

    fun reportRoom(reason: String, details: String?) = submitReport(reason, details)

    /** Opens a room member's card. */
    fun selectUser(user: SimpleUserDto) =
        applyRtcEvent(PeekUser(user.id, user.name, user.avatar, user.vipFrame, user.id == _state.value.room?.hostId))

    fun dismissSelectedUser() = dismissPeek()

    /** A gift this user sent plays over the room. */
    fun showGiftAnimation(gift: GiftDto) {
        val me = _state.value.meUser
        enqueueGift(
            GiftAnimation(
                id = SystemClock.elapsedRealtime(), giftName = gift.name, giftImage = gift.image, animationUrl = gift.animationUrl,
                senderName = me?.name?.takeIf { it.isNotBlank() } ?: "You", senderAvatar = me?.avatar, senderId = _state.value.myUserId,
            )
        )
    }

    /** After a gift is sent the seats' coin totals are brought up to date. */
    fun onGiftSent(gift: GiftDto) = startHeartbeat()

    /** The host seats [user] on the seat held for their raised hand (approve-speaker). */
    fun approveMicRequest(user: SimpleUserDto) {
        val seat = _state.value.seats.firstOrNull { it.userId == user.id && it.isRequested }?.seatNumber ?: return
        viewModelScope.launch { inviteToSeat(user.id, seat) }
    }

    /** The host turns down [user]'s raised hand (remove-speaker frees the seat held for them). */
    fun rejectMicRequest(user: SimpleUserDto) {
        registerUserCall(user.id)
    }

    /**
     * Takes the empty seat [seatNumber]: a speaker moves to it, anyone else asks for the mic (the host then seats
     * them).
     */
    fun takeSeat(seatNumber: Int) {
        if (_state.value.isOnSeat || _state.value.isHost) moveToSeat(seatNumber) else requestMic()
    }

    /** Mutes or unmutes the speaker on [seat] (audio-room/{id}/mute). */
    fun toggleSeatMute(seat: SeatDto) {
        viewModelScope.launch { SeatLeaveContinuation(this@CylaRaViewModel, !seat.isMuted, seat.seatNumber)() }
    }

    /** Locks an empty seat, or unlocks a locked one (audio-room/{id}/seat/lock|unlock). */
    fun toggleSeatLock(seat: SeatDto) {
        viewModelScope.launch {
            if (seat.isLocked) {
                unlockSeat(this@CylaRaViewModel, seat.seatNumber)
            } else {
                when (val result = safeApiCall { seatRequestCall(repo, roomId, seat.seatNumber) }) {
                    is ApiSuccess -> _state.update { it.copy(toast = "Seat ${seat.seatNumber} locked") }
                    is ApiError -> _state.update { it.copy(toast = result.message) }
                    else -> Unit
                }
                startHeartbeat()
            }
        }
    }

    /** Moves this speaker to seat [seatNumber] (audio-room/{id}/seat/move). */
    fun moveToSeat(seatNumber: Int) {
        viewModelScope.launch { SeatMoveContinuation(this@CylaRaViewModel, seatNumber)() }
    }

    /** The host takes the speaker off [seat] (remove-speaker). */
    fun kickFromSeat(seat: SeatDto) {
        seat.userId?.let { registerUserCall(it) }
    }

    /** This speaker steps down from the mic (remove-speaker for oneself). */
    fun leaveSeat() {
        _state.value.myUserId?.let { registerUserCall(it) }
    }

    /** Follows or unfollows the user on the card. */
    fun toggleFollow() {
        viewModelScope.launch { toggleFollow(this@CylaRaViewModel) }
    }

    /** Blocks or unblocks the user on the card. */
    fun toggleBlock() {
        val peek = _state.value.peekUser ?: return
        val wasBlocked = _state.value.peekBlocked
        viewModelScope.launch {
            when (val result = safeApiCall { if (wasBlocked) users.api.unblockUser(peek.id) else users.api.blockUser(peek.id) }) {
                is ApiSuccess -> _state.update { it.copy(peekBlocked = !wasBlocked, toast = if (wasBlocked) "Unblocked" else "Blocked") }
                is ApiError -> _state.update { it.copy(toast = result.message) }
                else -> Unit
            }
        }
    }

    fun dismissHostRewards() {
        _state.update { it.copy(liveRewards = emptyList()) }
    }

    internal companion object {
        val json = Json { ignoreUnknownKeys = true }
        val terminalStatuses = setOf("ended", "closed", "finished")
        const val MAX_CHAT = 120

        /**
         * Missing, blank or non-numeric values give null.
         */
        fun parseIntField(obj: JsonObject, key: String): Int? = parseStringField(obj, key)?.toIntOrNull()

        // Blank values and a literal "null" count as missing.
        fun parseStringField(obj: JsonObject, key: String): String? {
            // jsonPrimitive throws for objects and arrays, and runCatching turns that into null.
            val value = runCatching { obj[key]?.jsonPrimitive?.content }.getOrNull()
            return if (value != null && !value.isBlank() && value != "null") value else null
        }
    }
}
