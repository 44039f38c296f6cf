/*
 * Decodes host analytics JSON; absent keys give an empty point list and zero totals, with
 * total_earnings held as a Long.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HostAnalyticsDto(
    val points: List<HostAnalyticsPointDto> = emptyList(),
    @SerialName("total_earnings") val totalEarnings: Long = 0,
    @SerialName("total_viewers") val totalViewers: Int = 0,
)
