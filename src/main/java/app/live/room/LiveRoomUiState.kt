package app.live.room

import app.live.ui.GiftAnimation
import app.live.ui.PeekUser
import com.evmeto.live.data.remote.dto.HostRewardDto
import com.evmeto.live.data.remote.dto.LiveRoomDto
import com.evmeto.live.data.remote.dto.ParticipantDto
import com.evmeto.live.data.remote.dto.SeatDto
import com.evmeto.live.data.remote.dto.SimpleUserDto

/**
 * Immutable snapshot of the live room screen. The two host lookups use different fallbacks.
 * hostUserId never reads hostProfile, so its id can differ from the user that resolveHostProfile()
 * returns. When room is null, both fall back to the seat numbered 1, and yield null if there is no
 * such seat.
 */
data class LiveRoomUiState(
    val room: LiveRoomDto?,
    val loading: Boolean,
    val error: String?,
    val isHost: Boolean,
    val myUserId: Int?,
    val viewerCount: Int,
    val likeCount: Int,
    val pendingHearts: Int,
    val isPublishing: Boolean?,
    val chat: List<RoomChatLine>,
    val seats: List<SeatDto>,
    val raisedHands: List<RaisedHand>,
    val handFlash: HandFlash?,
    val pendingGift: GiftAnimation?,
    val giftQueue: List<GiftAnimation>,
    val spotlightUserId: Int?,
    val participants: List<ParticipantDto>,
    val kicked: Boolean,
    val ended: Boolean,
    val guestRequested: Boolean,
    val onStage: Boolean,
    val preferredSeat: Int?,
    val peekUser: PeekUser?,
    val peekFollowing: Boolean,
    val peekFollowKnown: Boolean,
    val peekBusy: Boolean,
    val openConversation: Pair<Int, String>?,
    val liveRewards: List<HostRewardDto>,
    val toast: String?,
    val faceWarningSecondsLeft: Int?,
    val faceBanNotice: String?,
    val faceBanReason: String?,
    val hostProfile: SimpleUserDto?,
    val guestProfiles: Map<Int, SimpleUserDto>,
    /** The host's end-of-live summary (label to value), shown before leaving; empty otherwise. */
    val summaryItems: List<Pair<String, String>> = emptyList(),
    /** The PK battle being set up from this room. */
    val evriTo: EvriToInvite? = null,
    /** The loudest speaker the RTC engine reports. */
    val activeSpeakerId: Int? = null,
) {
    // The live room screen reads these fields under the names below.
    val isOnSeat: Boolean get() = onStage
    val currentUserId: Int? get() = myUserId
    val hostId: Int? get() = hostUserId
    val host: SimpleUserDto? get() = resolveHostProfile()
    val roomEnded: Boolean get() = ended
    val removedFromRoom: Boolean get() = kicked
    val toastMessage: String? get() = toast
    val closedMessage: String? get() = faceBanNotice
    val pendingChat: Pair<Int, String>? get() = openConversation
    val countdown: Int? get() = faceWarningSecondsLeft
    val hostVideoAvailable: Boolean? get() = isPublishing
    val userStreams: Map<Int, SimpleUserDto> get() = guestProfiles
    val isLoading: Boolean get() = loading
    val requestBanner: HandFlash? get() = handFlash
    val comments: List<RoomChatLine> get() = chat
    val isJoinRequestPending: Boolean get() = guestRequested
    val joinRequests: List<RaisedHand> get() = raisedHands

    /** Host id from the room payload, else the occupant of seat 1. */
    val hostUserId: Int? get() = room?.host?.id ?: room?.hostId
        ?: seats.firstOrNull { it.seatNumber == 1 }?.userId

    /** Host identity: the loaded profile first, then the room's host, then the seat-1 occupant. */
    fun resolveHostProfile(): SimpleUserDto? =
        hostProfile
            ?: room?.host
            ?: seats.firstOrNull { it.seatNumber == 1 }?.user
}
