package app.common

import app.gift.sheet.GiftRecipient
import com.evmeto.live.data.remote.dto.SeatDto
import com.evmeto.live.data.remote.dto.SimpleUserDto

/** Who in the room can be sent a gift: everyone present but oneself, the host first. */
fun giftRecipientsFromUsers(users: List<SimpleUserDto>, myUserId: Int?, hostId: Int?): List<GiftRecipient> =
    users.filter { it.id != 0 && it.id != myUserId }
        .distinctBy { it.id }
        .sortedByDescending { it.id == hostId }
        .map { GiftRecipient(it.id, it.name, it.avatar, it.vipFrame, isHost = it.id == hostId) }

/**
 * Who can be sent a gift when the room's member list gives nobody: the users on its seats (each with its seat number)
 * but oneself, and the host (from [hostUser] when no seat holds them) first.
 */
fun giftRecipientsFromSeats(seats: List<SeatDto>, hostId: Int?, myUserId: Int?, hostUser: SimpleUserDto?): List<GiftRecipient> {
    val seated = seats.filter { it.userId != null && it.userId != myUserId && it.isOccupied }
        .sortedBy { it.seatNumber }
        .map { seat ->
            val user = seat.user
            GiftRecipient(seat.userId!!, user?.name ?: "Seat ${seat.seatNumber}", user?.avatar, user?.vipFrame,
                isHost = seat.userId == hostId, seatNumber = seat.seatNumber)
        }
    val host = hostUser?.takeIf { h -> h.id != 0 && h.id != myUserId && seated.none { it.id == h.id } }
        ?.let { GiftRecipient(it.id, it.name, it.avatar, it.vipFrame, isHost = true) }
    return (listOfNotNull(host) + seated).sortedByDescending { it.isHost }
}
