/*
 * Holds host reward settings decoded from JSON: three optional reward sections and a task-level
 * list, keyed by snake_case names.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys take the defaults, so partial payloads still decode.
 */
@Serializable
data class HostRewardsConfigDto(
    @SerialName("new_host") val newHost: NewHostRewardConfigDto? = null,
    @SerialName("audio_board") val audioBoard: AudioBoardRewardConfigDto? = null,
    @SerialName("ordinary_host") val ordinaryHost: OrdinaryHostRewardConfigDto? = null,
    @SerialName("task_levels") val taskLevels: List<HostTaskLevelDto> = emptyList(),
)
