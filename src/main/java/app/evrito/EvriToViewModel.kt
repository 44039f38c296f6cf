package app.evrito

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.util.Log
import app.live.room.RoomChatLine
import app.remote.api.StoreRepository
import app.datastore.SessionRepository
import app.beauty.AgoraEngine
import app.beauty.RealtimeClient
import app.beauty.RoomEvents
import app.remote.api.RoomSyncRepository
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.AgoraCredentials
import com.evmeto.live.data.remote.dto.PkMatchDto
import com.evmeto.live.data.remote.dto.RoomMessagesDto
import com.evmeto.live.data.remote.dto.joinToken
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.RtcConnection
import io.agora.rtc2.RtcEngineEx
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Drives a single PK battle.
 *
 *  - [EvriToUiState] carries score, status, winner, chat and room ids and is
 *    collected by the composable via [uiState].
 *  - [engineState] passes through the state of [AgoraEngine].
 *  - [leaveBattle] releases the RTC engine directly once the battle is no
 *    longer live.
 */
class EvriToViewModel(
    val pk             : StoreRepository,
    val live           : RoomSyncRepository,
    val session        : SessionRepository,
    val realtime       : RealtimeClient,
    val rtc            : AgoraEngine,
) : ViewModel() {

    // ── UI state (collected by EvriToScreen) ─────────────────────────────────
    private val _uiState = MutableStateFlow(EvriToUiState())
    /**
     * Callers get a read-only view; all writes go through _uiState.
     */
    val uiState: StateFlow<EvriToUiState> = _uiState.asStateFlow()
    /** The writable state, for the battle's coroutines and event handlers. */
    val uiStateFlow: MutableStateFlow<EvriToUiState> get() = _uiState

    // ── Engine state (collected by the composable for local PiP / remote view)
    val engineState = rtc.state

    // ── connection plumbing ────────────────────────────────────────────────────
    internal var fetchJob: Job? = null
    internal var pollJob   : Job? = null
    private var roomJob   : Job? = null
    // Realtime channel of the current room, tracked so it can always be unsubscribed.
    private var channelName: String? = null
    var pkId: Int = 0
    // Guards against a repeated leaveBattle.
    private var closed = false
    // Id of the newest room message received so far.
    internal var lastMessageId: Int? = null
    internal var pollCount: Int = 0
    internal val pkRepo: StoreRepository get() = pk
    internal val liveRepo: RoomSyncRepository get() = live

    /**
     * Repeats the teardown of leaveBattle, so the channel subscription and RTC session are also
     * released when the screen goes away without a leave.
     */
    override fun onCleared() {
        fetchJob?.cancel()
        pollJob?.cancel()
        roomJob?.cancel()
        channelName?.let { realtime.unsubscribe(it) }
        channelName = null
        rtc.endSession()
    }

    /**
     * User-triggered exit. Cancels all jobs and the realtime subscription; if
     * the user hosts the battle and it is still live, the rest is handed to [pkStopAndNotify],
     * otherwise the RTC engine is released and [onDone] is called at once.
     */
    fun leaveBattle(onDone: () -> Unit) {
        if (closed) return  // second tap is a no-op
        // Set before any teardown, so a second call returns even while pkStopAndNotify is still
        // running.
        closed = true

        fetchJob?.cancel()
        pollJob?.cancel()
        roomJob?.cancel()
        channelName?.let { realtime.unsubscribe(it) }
        channelName = null

        val st = _uiState.value
        val live = st.isMyUserHost && !st.finished && st.status != "ended"
        if (live) {
            // On this path pkStopAndNotify is the one that calls onDone.
            viewModelScope.launch {
                pkStopAndNotify(this@EvriToViewModel, onDone)
            }
        } else {
            // Already terminal — just release the engine.
            rtc.endSession()
            onDone()
        }
    }

    /**
     * Picks the room of the watched host (else room A, else room B), subscribes
     * to its realtime channel and joins its RTC channel; the opponent's room is
     * joined on a second connection as audience.
     */
    internal suspend fun joinBattle(match: PkMatchDto) {
        val hostId = _uiState.value.myUserId
        val ownRoom = when (hostId) {
            match.hostA?.id -> match.roomA
            match.hostB?.id -> match.roomB
            else -> null
        }
        // With no room on either side, nothing is subscribed or joined.
        val room = ownRoom ?: match.roomA ?: match.roomB ?: return
        _uiState.update { it.copy(chatRoomId = room.id) }

        val channel = RoomEvents.roomEventName(room.id)
        // Rejoining the same room keeps the existing subscription and observer instead of adding a
        // second one.
        if (channelName != channel) {
            // The old channel is unsubscribed before its name is overwritten; otherwise it would
            // stay subscribed with nothing tracking it.
            channelName?.let { realtime.unsubscribe(it) }
            channelName = channel
            realtime.subscribe(channel, listOf("gift.sent"))
            roomJob?.cancel()
            roomJob = viewModelScope.launch { pkTimerStarter(this@EvriToViewModel) }
        }

        // Null when the match has only one room, or both rooms share an id.
        val opponentRoom = listOfNotNull(match.roomA, match.roomB).firstOrNull { it.id != room.id }
        val own = live.fetchRtcToken(room.id)
        // On a credential failure the room id and realtime subscription stay set, but no RTC
        // session starts.
        if (own !is ApiSuccess) return
        // The second argument is true only when the room belongs to the watched host; the room A/B
        // fallback passes false.
        rtc.join(own.data, ownRoom != null, true)
        if (opponentRoom == null) return

        val opponent = live.fetchRtcToken(opponentRoom.id)
        if (opponent is ApiSuccess) {
            val credentials: AgoraCredentials = opponent.data
            val engine = rtc.engine as? RtcEngineEx
            if (engine != null && credentials.channelName.isNotBlank()) {
                // Any earlier opponent connection is left first, so at most one is open.
                rtc.leaveOpponentChannel()
                val connection = RtcConnection(credentials.channelName, credentials.agoraUid)
                // Audience in a live-broadcast channel: receive video only, publish nothing.
                val options = ChannelMediaOptions()
                // 2 and 1 are Agora's CLIENT_ROLE_AUDIENCE and CHANNEL_PROFILE_LIVE_BROADCASTING.
                options.clientRoleType = 2
                options.channelProfile = 1
                options.publishMicrophoneTrack = false
                options.publishCameraTrack = false
                options.autoSubscribeVideo = true
                options.autoSubscribeAudio = false
                val result = engine.joinChannelEx(credentials.joinToken, connection, options, rtc.eventHandler)
                // joinChannelEx returns 0 on success. The connection is kept only then, so
                // leaveOpponentChannel sees only joined connections.
                if (result == 0) {
                    rtc.opponentConnection = connection
                } else {
                    Log.w("AgoraEngine", "joinChannelEx failed with $result")
                }
            }
            // Set once the credentials arrive, even if the join was skipped or failed.
            _uiState.update { it.copy(secondaryRoomId = opponentRoom.id) }
        }
    }

    /** Drops the chat message with the given id. */
    internal fun removeMessage(id: Long) {
        _uiState.update { st -> st.copy(chat = st.chat.filter { it.messageId != id }) }
    }

    /**
     * Marks the battle as ended. The winner comes from the backend; without one
     * it is the host with the higher score, and nobody on a tie.
     */
    internal suspend fun finishBattle() {
        val result = pk.fetchPk(pkId)
        val match = if (result is ApiSuccess) result.data else null
        val st = _uiState.value
        // Example: scores 12 to 9 give host A; 5 to 5 give null. With no match in state the result
        // is also null.
        val winner = match?.winnerId ?: when {
            st.scoreA > st.scoreB -> st.match?.hostA?.id
            st.scoreB > st.scoreA -> st.match?.hostB?.id
            else -> null
        }
        // finished = true makes a later leaveBattle take the non-live path.
        _uiState.update { it.copy(status = "ended", winnerId = winner, finished = true) }
    }

    /** Appends room messages not shown yet, keeping the last 60. */
    internal fun appendMessages(dto: RoomMessagesDto) {
        // Returns before the cursor update, so the lastId of an empty page is ignored.
        if (dto.messages.isEmpty()) return
        dto.lastId?.let { lastMessageId = it }
        val known = LinkedHashSet<Long>()
        for (m in _uiState.value.chat) {
            known.add(m.messageId)
        }
        // Only ids already in state are excluded; repeated ids within one page are all kept.
        val fresh = dto.messages
            .filter { it.id.toLong() !in known }
            .map { m ->
                RoomChatLine(
                    messageId = m.id.toLong(),
                    username = m.user?.name ?: "Guest",
                    text     = m.message,
                    system   = m.type != "chat",
                    vipBadge = m.user?.vipBadge,
                )
            }
        if (fresh.isNotEmpty()) {
            // Example: 55 shown plus 10 fresh leaves the newest 60, dropping the oldest 5.
            _uiState.update { it.copy(chat = (it.chat + fresh).takeLast(60)) }
        }
    }

}
