/*
 * Groups level and rank ladders, each defaulting to HostLadderDto() when absent from JSON.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class HostTiersDto(
    val level: HostLadderDto = HostLadderDto(),
    val rank: HostLadderDto = HostLadderDto()
)
