/*
 * Decodes overall coin totals plus a per-day list, and its getters re-add that list rather than
 * reading the stated totals.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Agency and host coin totals with a per-day breakdown.
 */
@Serializable
data class AgencyEarningsDto(
    @SerialName("total_agency_coins") val totalAgencyCoins: Long = 0,
    @SerialName("total_host_coins") val totalHostCoins: Long = 0,
    @SerialName("by_day") val days: List<AgencyEarningsDayDto> = emptyList(),
) {
    /**
     * Adds up every entry in days, however many were sent, so an empty list gives 0.
     */
    val last30DaysAgencyCoins: Long get() = days.sumOf { it.agencyCoins }
    /**
     * Host coins are totalled the same way as agency coins, independent of totalHostCoins.
     */
    val last30DaysHostCoins: Long get() = days.sumOf { it.hostCoins }
}
