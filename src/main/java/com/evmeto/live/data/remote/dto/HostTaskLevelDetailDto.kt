/*
 * Decodes a performance value, snake_case current and next levels, and a required amount; missing
 * levels or required stay null, so absence differs from zero.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HostTaskLevelDetailDto(
    val performance: Long = 0,
    @SerialName("current_level") val currentLevel: HostTaskLevelDto? = null,
    @SerialName("next_level") val nextLevel: HostTaskLevelDto? = null,
    val required: Long? = null,
)
