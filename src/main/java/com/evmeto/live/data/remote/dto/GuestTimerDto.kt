/*
 * Holds one guest's seat timer and daily reward progress, decoded from snake_case JSON keys with
 * kotlinx.serialization. Every property has a default, so keys missing from the payload still
 * decode.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys fall back to the declared values: 60 and 120 for the two minute fields, null for
 * the nullable ones.
 */
@Serializable
data class GuestTimerDto(
    @SerialName("user_id") val userId: Int = 0,
    @SerialName("active") val active: Boolean = false,
    @SerialName("seat_started_at") val seatStartedAt: String? = null,
    @SerialName("seat_seconds") val seatSeconds: Long = 0,
    @SerialName("counting") val counting: Boolean = false,
    @SerialName("muted") val muted: Boolean = false,
    @SerialName("seconds_today") val secondsToday: Long = 0,
    @SerialName("minutes_today") val minutesToday: Int = 0,
    @SerialName("first_minutes") val firstMinutes: Int = 60,
    @SerialName("second_minutes") val secondMinutes: Int = 120,
    @SerialName("first_reward") val firstReward: Long = 0,
    @SerialName("second_reward") val secondReward: Long = 0,
    @SerialName("first_completed") val firstCompleted: Boolean = false,
    @SerialName("second_completed") val secondCompleted: Boolean = false,
    @SerialName("next_reward_minutes") val nextRewardMinutes: Int? = null,
    @SerialName("next_reward_coins") val nextRewardCoins: Long? = null,
    @SerialName("seconds_to_next_reward") val secondsToNextReward: Long? = null,
    @SerialName("rewards_active") val rewardsActive: Boolean = true,
    @SerialName("server_time") val serverTime: String? = null,
) {
    /**
     * Both completion flags must be set; firstCompleted true with secondCompleted false gives
     * false.
     */
    val allDone: Boolean get() = firstCompleted && secondCompleted
    /**
     * Muting overrides counting, so counting true with muted true yields false.
     */
    val isTicking: Boolean get() = counting && !muted
}
