package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One dated point of host analytics. */
@Serializable
data class HostAnalyticsPointDto(
    val date: String = "",
    val earnings: Long = 0L,
    val viewers: Int = 0,
    @SerialName("live_minutes") val liveMinutes: Int = 0,
)
