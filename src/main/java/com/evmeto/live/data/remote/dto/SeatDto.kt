/*
 * Models one numbered seat of a room as decoded from JSON, with SerialName mapping the snake_case
 * keys and defaults filling in absent fields. The status checks read both the status string and
 * userId, and forDisplay hides pending requests.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SeatDto(
    val id: Int = 0,
    @SerialName("room_id") val roomId: Int = 0,
    @SerialName("seat_number") val seatNumber: Int = 0,
    @SerialName("user_id") val userId: Int? = null,
    val status: String = STATUS_OPEN,
    @SerialName("requested_at") val requestedAt: String? = null,
    val user: SimpleUserDto? = null,
    @SerialName("is_muted") val isMuted: Boolean = false,
    @SerialName("is_video_disabled") val isVideoDisabled: Boolean = false,
    @SerialName("guest_timer") val guestTimer: GuestTimerDto? = null,
) {
    val isRequested: Boolean get() = status == STATUS_REQUESTED
    /**
     * A user id alone marks the seat taken unless the status is requested; for example, status
     * "open" with userId 5 counts as occupied.
     */
    val isOccupied: Boolean get() = status == STATUS_OCCUPIED || (userId != null && status != STATUS_REQUESTED)
    val isLocked: Boolean get() = status == STATUS_LOCKED
    /**
     * A requested seat stays free even with a userId, since isOccupied excludes it.
     */
    val isFree: Boolean get() = !isLocked && !isOccupied

    /** A requested seat is shown as open, without the requesting user. */
    fun forDisplay(): SeatDto =
        if (isRequested) copy(
            userId = null,
            status = STATUS_OPEN,
            user = null,
        ) else this

    companion object {
        const val STATUS_OPEN = "open"
        const val STATUS_REQUESTED = "requested"
        const val STATUS_OCCUPIED = "occupied"
        const val STATUS_LOCKED = "locked"
    }
}
