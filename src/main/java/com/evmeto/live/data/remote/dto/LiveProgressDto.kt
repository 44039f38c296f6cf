/*
 * Models a serializable live-progress payload, mapping its snake_case JSON keys onto Kotlin
 * properties.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload that omits any key still decodes.
 */
@Serializable
data class LiveProgressDto(
    @SerialName("is_active") val isActive: Boolean = false,
    @SerialName("session_id") val sessionId: String? = null,
    @SerialName("started_at") val startedAt: String? = null,
    @SerialName("live_minutes_today") val liveMinutesToday: Int = 0,
    @SerialName("valid_minutes_so_far") val validMinutesSoFar: Int = 0,
    @SerialName("just_issued") val justIssued: List<HostRewardDto> = emptyList(),
)
