package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of audio-room/{id}/approve-speaker: the user whose raised hand is approved and the seat
 * given to them, as the speaker.approved event echoes back.
 */
@Serializable
data class ApproveSpeakerRequest(
    @SerialName("user_id") val userId: Int,
    @SerialName("seat_number") val seatNumber: Int,
)
