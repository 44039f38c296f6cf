/*
 * Serializable body giving a seat number and a muted flag, both required.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SeatMuteRequest(
    @SerialName("seat_number") val seatNumber: Int,
    val muted: Boolean,
)
