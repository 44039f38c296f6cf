/*
 * Carries an agency level summary from JSON: a commission percentage plus nested own-host and
 * invited-agency data.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys take the defaults, so a missing commission_pct decodes as 0.0.
 */
@Serializable
data class AgencyLevelSummaryDto(
    @SerialName("commission_pct") val commissionPct: Double = 0.0,
    @SerialName("own_hosts") val ownHosts: AgencyOwnHostsDto = AgencyOwnHostsDto(),
    @SerialName("invited_agencies") val invitedAgencies: AgencyInvitedCountDto = AgencyInvitedCountDto(),
)
