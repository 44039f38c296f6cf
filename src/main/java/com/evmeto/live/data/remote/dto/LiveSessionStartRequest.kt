/*
 * Request body for starting a live session in a room, keyed room_id.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LiveSessionStartRequest(
    @SerialName("room_id") val roomId: Int,
)
