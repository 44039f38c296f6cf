/*
 * Holds one parsed room sync; null lists mean that section was missing or unreadable, while
 * messages, gifts and guest timers fall back to empty.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.json.JsonObject

data class RoomSync(
    val room: JsonObject?,
    val seats: List<SeatDto>?,
    val spotlightUserId: Int?,
    val messages: List<RoomMessageDto>,
    val lastMessageId: Int?,
    val gifts: List<RoomGiftDto>,
    val lastGiftId: Int?,
    val participants: List<ParticipantDto>?,
    val guestRequests: List<GuestRequestDto>?,
    val guestTimers: List<GuestTimerDto>,
    val pollAfterMs: Long?,
)
