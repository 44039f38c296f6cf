/*
 * Serializable gift-in-room record; every field has a default, so absent JSON keys decode to 0, 1
 * or null.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RoomGiftDto(
    val id: Int = 0,
    val gift: GiftDto? = null,
    val sender: SimpleUserDto? = null,
    val receiver: SimpleUserDto? = null,
    @SerialName("sender_id") val senderId: Int? = null,
    val quantity: Int = 1,
    @SerialName("total_coins") val totalCoins: Long = 0
)
