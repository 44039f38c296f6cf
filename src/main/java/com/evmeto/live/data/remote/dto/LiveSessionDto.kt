/*
 * Decodes a live session from snake_case JSON keys; defaults let any missing key decode without
 * error.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LiveSessionDto(
    @SerialName("session_id") val sessionId: String = "",
    @SerialName("started_at") val startedAt: String? = null,
    @SerialName("room_id") val roomId: Int? = null,
)
