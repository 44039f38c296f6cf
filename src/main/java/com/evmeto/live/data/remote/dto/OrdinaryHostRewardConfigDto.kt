package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The daily live reward section of the host rewards config. An empty {} decodes as inactive.
 */
@Serializable
data class OrdinaryHostRewardConfigDto(
    @SerialName("is_active") val isActive: Boolean = false,
    @SerialName("daily_reward") val dailyReward: Long = 0,
)
