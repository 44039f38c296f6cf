/*
 * Holds one past game record decoded from snake_case JSON by kotlinx.serialization.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let missing keys decode; only game and createdAt can be null.
 */
@Serializable
data class GameHistoryDto(
    val id: Int = 0,
    val game: GameDto? = null,
    @SerialName("bet_amount") val betAmount: Long = 0L,
    @SerialName("win_amount") val winAmount: Long = 0L,
    @SerialName("net_result") val netResult: Long = 0L,
    val result: String = "",
    @SerialName("created_at") val createdAt: String? = null,
)
