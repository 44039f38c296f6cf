/*
 * Describes one invited agency, decoded from snake_case JSON keys.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to defaults: zero id, host count and earnings, a blank name, and a null code
 * and logo.
 */
@Serializable
data class InvitedAgencyDto(
    @SerialName("agency_id") val agencyId: Int = 0,
    @SerialName("agency_name") val agencyName: String = "",
    @SerialName("agency_code") val agencyCode: String? = null,
    @SerialName("agency_logo") val agencyLogo: String? = null,
    @SerialName("host_count") val hostCount: Int = 0,
    @SerialName("earnings") val earnings: Long = 0L
)
