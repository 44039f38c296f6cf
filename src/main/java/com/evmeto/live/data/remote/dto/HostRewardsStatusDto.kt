/*
 * Holds a host's daily reward progress, decoded from snake_case JSON keys through
 * kotlinx.serialization.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so missing keys still decode: counts become 0, currentLevel and
 * nextRewardMinutes stay null, and justIssued is empty.
 */
@Serializable
data class HostRewardsStatusDto(
    @SerialName("current_level") val currentLevel: Int? = null,
    @SerialName("live_minutes_today") val liveMinutesToday: Int = 0,
    @SerialName("required_minutes") val requiredMinutes: Int = 0,
    @SerialName("first_reward") val firstReward: Long = 0,
    @SerialName("second_reward") val secondReward: Long = 0,
    @SerialName("earned_today") val earnedToday: Long = 0,
    @SerialName("remaining_reward") val remainingReward: Long = 0,
    @SerialName("daily_max") val dailyMax: Long = 0,
    @SerialName("first_task_completed") val firstTaskCompleted: Boolean = false,
    @SerialName("second_task_completed") val secondTaskCompleted: Boolean = false,
    @SerialName("next_reward_minutes") val nextRewardMinutes: Int? = null,
    // Recompensas emitidas agora.
    @SerialName("just_issued") val justIssued: List<HostRewardDto> = emptyList(),
) {
    /**
     * Computed, not sent: this getter has no backing field, so it is not serialized. A
     * secondReward of 500 gives true; 0 gives false.
     */
    val hasSecondTask: Boolean get() = secondReward > 0
}
