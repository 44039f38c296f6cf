/*
 * Holds two scores with an optional status and countdown, decoded from snake_case JSON keys.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent score keys decode as zero.
 */
@Serializable
data class PkScoreDto(
    @SerialName("score_a") val scoreA: Long = 0,
    @SerialName("score_b") val scoreB: Long = 0,
    val status: String? = null,
    @SerialName("seconds_left") val secondsLeft: Int? = null,
)
