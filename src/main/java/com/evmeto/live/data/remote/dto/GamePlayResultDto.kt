/*
 * Carries one game play's outcome decoded from JSON; absent keys fall back to null, empty text or
 * zero.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

// ---------- Play ----------

@Serializable
data class GamePlayResultDto(
    @SerialName("session_id") val sessionId: String? = null,
    val result: String = "",
    @SerialName("bet_amount") val betAmount: Long = 0,
    @SerialName("win_amount") val winAmount: Long = 0,
    @SerialName("net_result") val netResult: Long = 0,
    @SerialName("new_balance") val newBalance: Long = 0,
    val data: JsonObject? = null,
) {
    /**
     * Matches "win" in any letter case, so "WIN" counts, while an empty result never does.
     */
    val isWin: Boolean get() = result.equals("win", ignoreCase = true)
}
