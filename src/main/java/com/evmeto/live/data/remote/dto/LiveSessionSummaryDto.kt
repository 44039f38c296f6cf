package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Summary of a Live session.
 * `started_at` and `ended_at` may be null.
 */
@Serializable
data class LiveSessionSummaryDto(
    @SerialName("session_id")       val sessionId: String = "",
    @SerialName("duration_seconds") val durationSeconds: Long = 0,
    @SerialName("started_at")       val startedAt: String? = null,
    @SerialName("ended_at")         val endedAt: String? = null
)
