/*
 * Holds a guest entry in JSON form: seat number, status, user ID and nested user, each null when
 * absent.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GuestRequestDto(
    @SerialName("seat_number")
    val seatNumber: Int? = null,
    val status: String? = null,
    @SerialName("user_id")
    val userId: Int? = null,
    val user: SimpleUserDto? = null
)
