/*
 * Decodes a performance value and a level list, using zero and an empty list when keys are
 * missing.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class HostTaskLaddersDto(
    val performance: Long = 0,
    val levels: List<HostTaskLevelDto> = emptyList(),
)
