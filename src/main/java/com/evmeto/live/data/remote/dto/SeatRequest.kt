/*
 * Serializable body carrying only one seat number, keyed as seat_number.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SeatRequest(
    @SerialName("seat_number") val seatNumber: Int,
)
