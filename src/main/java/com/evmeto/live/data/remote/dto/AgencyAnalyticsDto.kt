/*
 * Serializable agency totals read from snake_case keys; any missing key decodes to zero.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AgencyAnalyticsDto(
    @SerialName("total_hosts") val totalHosts: Int = 0,
    @SerialName("total_agency_coins") val totalAgencyCoins: Long = 0,
    @SerialName("month_agency_coins") val monthAgencyCoins: Long = 0,
)
