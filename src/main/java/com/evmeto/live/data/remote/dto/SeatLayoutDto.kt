/*
 * Models a seat layout payload for kotlinx.serialization, with snake_case keys mapped through
 * SerialName.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent keys decode to an empty seat list or null.
 */
@Serializable
data class SeatLayoutDto(
    val seats: List<SeatDto> = emptyList(),
    @SerialName("max_seats") val maxSeats: Int? = null,
    @SerialName("spotlight_user_id") val spotlightUserId: Int? = null,
    val spotlight: SimpleUserDto? = null,
)
