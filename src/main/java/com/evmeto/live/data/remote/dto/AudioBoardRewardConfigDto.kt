/*
 * Holds audio board reward settings decoded from JSON by kotlinx.serialization, mapping snake_case
 * keys onto Kotlin properties.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When a key is missing, its default is used: inactive, zero rewards, and thresholds of 60 and
 * 120.
 */
@Serializable
data class AudioBoardRewardConfigDto(
    @SerialName("is_active") val isActive: Boolean = false,
    @SerialName("daily_reward") val dailyReward: Long = 0,
    @SerialName("first_minutes") val firstMinutes: Int = 60,
    @SerialName("second_minutes") val secondMinutes: Int = 120,
    @SerialName("first_reward") val firstReward: Long = 0,
    @SerialName("second_reward") val secondReward: Long = 0
)
