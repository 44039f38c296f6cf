/*
 * Serializes a body with room_id and an optional reason that defaults to null.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LiveEndRequest(
    @SerialName("room_id") val roomId: Int,
    val reason: String? = null,
)
