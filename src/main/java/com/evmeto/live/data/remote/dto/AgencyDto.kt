package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An agency as the backend sends it. Every field has a default, so a payload missing any key still
 * decodes; commission_pct stays null when the agency has none.
 */
@Serializable
data class AgencyDto(
    val id: Int = 0,
    val name: String = "",
    val code: String? = null,
    val logo: String? = null,
    val status: String? = null,
    val description: String? = null,
    val country: String? = null,
    @SerialName("host_count") val hostCount: Int = 0,
    @SerialName("commission_pct") val commissionPct: Double? = null,
    val manager: SimpleUserDto? = null,
)
