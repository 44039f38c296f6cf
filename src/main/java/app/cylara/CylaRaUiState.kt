package app.cylara

import app.live.ui.GiftAnimation
import app.live.ui.PeekUser
import app.live.room.RaisedHand
import app.live.room.RoomChatLine
import com.evmeto.live.data.remote.dto.CylaRaDto
import com.evmeto.live.data.remote.dto.HostRewardDto
import com.evmeto.live.data.remote.dto.ParticipantDto
import com.evmeto.live.data.remote.dto.GuestTimerAnchor
import com.evmeto.live.data.remote.dto.SeatDto
import com.evmeto.live.data.remote.dto.SimpleUserDto

/* ═══ UI state ═══ */
data class CylaRaUiState(
    val room: CylaRaDto? = null,
    val seats: List<SeatDto> = emptyList(),
    val role: String = "listener",
    val loading: Boolean = false,
    val error: String? = null,
    val myUserId: Int? = null,

    // audience count
    val listenerCount: Int = 0,

    // participant list
    val participants: List<ParticipantDto> = emptyList(),

    // host profile; see resolveHostProfile() for the fallbacks
    val hostProfile: SimpleUserDto? = null,

    val chat: List<RoomChatLine> = emptyList(),
    val raisedHands: List<RaisedHand> = emptyList(),
    val handRaised: Boolean = false,
    val pendingGift: GiftAnimation? = null,
    val giftQueue: List<GiftAnimation> = emptyList(),
    val kicked: Boolean = false,
    val ended: Boolean = false,
    val liveRewards: List<HostRewardDto> = emptyList(),

    // guest timers per seat user
    val guestTimers: Map<Int, GuestTimerAnchor> = emptyMap(),

    // our own guest timer
    val myGuestTimer: GuestTimerAnchor? = null,

    val giftCoins: Map<Int, Long> = emptyMap(),

    val meUser: SimpleUserDto? = null,

    // mini-profile quick view
    val peekUser: PeekUser? = null,
    val peekFollowing: Boolean = false,
    val peekFollowKnown: Boolean = false,
    val peekBusy: Boolean = false,

    val openConversation: Pair<Int, String>? = null,

    val toast: String? = null,

    // when this user entered the room (ISO instant), for the header's time in the room
    val joinedAt: String? = null,
    // the Agora uids (the users' ids) heard speaking now
    val speakingUserIds: Set<Int> = emptySet(),
    // whether the peeked user is a friend, and whether this user has blocked them
    val peekFriend: Boolean = false,
    val peekBlocked: Boolean = false,
    // a guest's Audio Board is being read on leaving, so rewards it pays show before the room goes
    val readingBoard: Boolean = false,
) {

    /**
     * Falls back from the explicit hostProfile to room.host, then to the user on seat number 1;
     * null when none of them is set.
     */
    fun resolveHostProfile(): SimpleUserDto? = hostProfile ?: room?.host ?: seats.firstOrNull { it.seatNumber == 1 }?.user

    /**
     * The non-null hostId check stops a null myUserId from matching a null hostId, so a user who
     * isn't loaded yet is never host.
     */
    val isHost: Boolean get() = room?.hostId != null && room.hostId == myUserId
    /**
     * The host may speak by id even while role still reads "listener".
     */
    val canSpeak: Boolean get() = role == "speaker" || role == "host" || isHost
}
