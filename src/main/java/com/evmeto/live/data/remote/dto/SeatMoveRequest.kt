/*
 * Serializable body pairing a user ID with a seat number under snake_case keys.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SeatMoveRequest(
    @SerialName("user_id") val userId: Int,
    @SerialName("seat_number") val seatNumber: Int,
)
