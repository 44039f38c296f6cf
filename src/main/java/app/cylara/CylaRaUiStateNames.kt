package app.cylara

import app.gift.sheet.GiftRecipient
import app.gift.sheet.GiftScreenState
import app.live.ui.PeekUser
import com.evmeto.live.data.remote.dto.CylaRaDto
import com.evmeto.live.data.remote.dto.SimpleUserDto

// The room's state under the names the room screen (CylaRaScreenKt) reads, each pointed at the field that holds it.

/** The host's profile as resolved for the room. */
val CylaRaUiState.hostUser: SimpleUserDto? get() = hostProfile

/** Who is in the room, as users (a participant without a user record gets one from its own fields). */
val CylaRaUiState.onlineUsers: List<SimpleUserDto>
    get() = participants.map { p ->
        p.user ?: SimpleUserDto(id = p.userId, username = p.username, avatar = p.avatarUrl, displayName = p.displayName,
            vipBadge = p.badgeUrl, vipFrame = p.frameUrl, hostBadges = p.badges, level = p.levelValue, stageName = p.stageName)
    }

/** How many seats the grid draws: the room's max_seats, 9 while the room is not loaded. */
val CylaRaUiState.seatCount: Int get() = room?.maxSeats ?: 9

/** A moderator of the room (role "admin"), who may manage seats like the host. */
val CylaRaUiState.isAdmin: Boolean get() = role == "admin"

/** This user is seated on the mic. */
val CylaRaUiState.isOnSeat: Boolean get() = myUserId != null && seats.any { it.userId == myUserId && it.isOccupied }

/** This user's raised hand is waiting for the host: a seat is held for them as "requested". */
val CylaRaUiState.hasRequestedMic: Boolean get() = myUserId != null && seats.any { it.userId == myUserId && it.isRequested }

/** The users whose hands are raised (the seats held as "requested"), for the host to accept or decline. */
val CylaRaUiState.micRequests: List<SimpleUserDto>
    get() = seats.filter { it.isRequested && it.userId != null }.map { it.user ?: SimpleUserDto(id = it.userId!!) }

/** The raised hands waiting for the host (the side menu's "Requests" count). */
val CylaRaUiState.requests: List<SimpleUserDto> get() = micRequests

/** This user's seat reward: the guest timer of the seat they hold, while the room runs one for them. */
val CylaRaUiState.seatReward get() = myGuestTimer

fun CylaRaUiState.isOnMic(): Boolean = isOnSeat

val CylaRaUiState.selectedUser: PeekUser? get() = peekUser
val CylaRaUiState.selectedUserFollowing: Boolean get() = peekFollowing
val CylaRaUiState.selectedUserFriend: Boolean get() = peekFriend
val CylaRaUiState.selectedUserBlocked: Boolean get() = peekBlocked
val CylaRaUiState.snackbarMessage: String? get() = toast
val CylaRaUiState.openChat: Pair<Int, String>? get() = openConversation
val CylaRaUiState.roomClosed: Boolean get() = ended
val CylaRaUiState.removedFromRoom: Boolean get() = kicked
val CylaRaUiState.hostRewards get() = liveRewards

val PeekUser.userId: Int get() = id
val CylaRaDto.name: String get() = title
val CylaRaDto.code: String? get() = roomKey
val GiftScreenState.lastSentGift get() = lastGift
val GiftRecipient.userId: Int get() = id
