/*
 * Decodes an ended session's optional summary plus issued host rewards, which default to an empty
 * list.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LiveSessionEndDto(
    val session: LiveSessionSummaryDto? = null,
    @SerialName("rewards_issued") val rewardsIssued: List<HostRewardDto> = emptyList(),
)
