/*
 * Seat-join request body; seatNumber serializes under the seat_number key.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JoinSeatRequest(
    @SerialName("seat_number") val seatNumber: Int? = null
)
