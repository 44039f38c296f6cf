/*
 * Holds one host task level as decoded from JSON, mapping the API's snake_case keys to camelCase
 * properties through SerialName.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to an empty string, zero, false or null
 * rather than failing.
 */
@Serializable
data class HostTaskLevelDto(
    val slug: String = "",
    val name: String = "",
    val icon: String? = null,
    val color: String? = null,
    val target: Long = 0,
    @SerialName("target_type") val targetType: String? = null,
    @SerialName("reward_60") val reward60: Long = 0,
    @SerialName("reward_120") val reward120: Long = 0,
    @SerialName("daily_max") val dailyMax: Long = 0,
    @SerialName("sort_order") val sortOrder: Int = 0,
    @SerialName("is_current") val isCurrent: Boolean = false,
    @SerialName("is_unlocked") val isUnlocked: Boolean = false,
    @SerialName("coins_to_unlock") val coinsToUnlock: Long = 0,
    @SerialName("progress_pct") val progressPct: Double = 0.0,
)
