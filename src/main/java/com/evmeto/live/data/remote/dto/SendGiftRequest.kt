/*
 * Serializable request body naming a gift, its receiver and a quantity of one by default,
 * optionally tied to a room or match.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendGiftRequest(
    @SerialName("gift_id") val giftId: Int,
    @SerialName("receiver_id") val receiverId: Int,
    val quantity: Int = 1,
    @SerialName("room_id") val roomId: Int? = null,
    @SerialName("pk_match_id") val pkMatchId: Int? = null
)
