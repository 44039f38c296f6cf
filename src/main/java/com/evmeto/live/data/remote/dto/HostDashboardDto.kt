/*
 * Holds a host's dashboard figures decoded from JSON; every field has a default, so keys missing
 * from the payload give zero earnings or nulls.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HostDashboardDto(
    @SerialName("today_earnings") val todayEarnings: Long = 0,
    @SerialName("month_earnings") val monthEarnings: Long = 0,
    @SerialName("active_room_id") val activeRoomId: Int? = null,
    val agency: HostAgencySummaryDto? = null,
    val level: HostLadderDto? = null,
    val rank: HostLadderDto? = null,
)
