/*
 * Decodes one day of agency and host coin sums; any missing JSON key falls back to its default.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Day rollup. */
@Serializable
data class AgencyEarningsDayDto(
    val date: String = "",
    val day: String? = null,
    @SerialName("agency_coins") val agencyCoins: Long = 0,
    @SerialName("host_coins") val hostCoins: Long = 0,
) {
    /**
     * A blank date uses day instead, and a null day then gives an empty label.
     */
    val label: String get() = date.ifBlank { day ?: "" }
}
