/*
 * Decodes a host's agency summary from snake_case JSON keys; each field has a default, so absent
 * keys yield zero, empty text, null, or a 100 percent share.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HostAgencySummaryDto(
    @SerialName("agency_id") val agencyId: Int = 0,
    @SerialName("agency_name") val agencyName: String = "",
    @SerialName("agency_code") val agencyCode: String? = null,
    @SerialName("commission_pct") val commissionPct: Double = 0.0,
    @SerialName("your_share_pct") val yourSharePct: Double = 100.0,
)
