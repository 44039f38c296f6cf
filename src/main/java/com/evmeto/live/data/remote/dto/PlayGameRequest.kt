/*
 * Request body for a bet amount, optionally tied to a room and a guess.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayGameRequest(
    @SerialName("bet_amount") val betAmount: Long,
    @SerialName("room_id") val roomId: Int? = null,
    val guess: Int? = null,
)
