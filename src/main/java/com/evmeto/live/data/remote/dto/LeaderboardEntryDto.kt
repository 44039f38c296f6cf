/*
 * Leaderboard row; a missing rank or score decodes as zero, a missing user as null.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class LeaderboardEntryDto(
    val rank: Int = 0,
    val user: SimpleUserDto? = null,
    val score: Long = 0
)
