package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default, so a reward missing any JSON key still decodes instead of failing.
 */
@Serializable
data class HostRewardDto(
    val id: String = "",
    @SerialName("reward_type") val rewardType: String = "",
    val coins: Long = 0,
    val description: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
) {
    // Falls back to the reward type's label when the description is missing or blank.
    val label: String
        get() = description?.takeIf { it.isNotBlank() } ?: HostRewardTypes.label(rewardType)
}
