/*
 * Names a guest target by user ID and seat number, both optional, under snake_case JSON keys.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GuestTargetRequest(
    @SerialName("user_id")
    val userId: Int? = null,
    @SerialName("seat_number")
    val seatNumber: Int? = null
)
