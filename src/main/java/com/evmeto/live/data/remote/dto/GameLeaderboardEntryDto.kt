/*
 * Holds one leaderboard row decoded from JSON; absent keys fall back to rank 0, no user and score
 * 0.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GameLeaderboardEntryDto(
    val rank: Int = 0,
    val user: SimpleUserDto? = null,
    @SerialName("high_score") val highScore: Long = 0,
)
