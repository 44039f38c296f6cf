/*
 * Models a JSON payload that pairs one commission percentage with its list of invited agencies.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InvitedAgenciesDto(
    @SerialName("commission_pct") val commissionPct: Double = 0.0,
    @SerialName("invited_agencies") val invitedAgencies: List<InvitedAgencyDto> = emptyList()
)
