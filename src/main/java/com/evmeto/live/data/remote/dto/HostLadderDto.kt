/*
 * Carries a host's tier ladder decoded from JSON: the current and next steps, coin count, progress
 * percentage, period end and every step.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent keys still decode; snake_case keys map through SerialName.
 */
@Serializable
data class HostLadderDto(
    val current: HostTierStepDto? = null,
    val coins: Long = 0,
    val next: HostTierStepDto? = null,
    @SerialName("progress_pct") val progressPct: Int = 0,
    val period: String? = null,
    @SerialName("period_ends_at") val periodEndsAt: String? = null,
    val steps: List<HostTierStepDto> = emptyList(),
) {
    /** Top alcanzado → current sin siguiente. */
    val isTop: Boolean get() = current != null && next == null
}
