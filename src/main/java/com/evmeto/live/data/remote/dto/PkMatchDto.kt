/*
 * Holds one PK match decoded by kotlinx.serialization, mapping snake_case JSON keys such as
 * score_a onto camelCase properties.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the JSON decode to 0, "searching" or null
 * instead of failing.
 */
@Serializable
data class PkMatchDto(
    val id: Int = 0,
    val status: String = "searching",
    @SerialName("score_a") val scoreA: Long = 0,
    @SerialName("score_b") val scoreB: Long = 0,
    @SerialName("host_a") val hostA: SimpleUserDto? = null,
    @SerialName("host_b") val hostB: SimpleUserDto? = null,
    @SerialName("room_a") val roomA: LiveRoomDto? = null,
    @SerialName("room_b") val roomB: LiveRoomDto? = null,
    @SerialName("winner_id") val winnerId: Int? = null,
    @SerialName("ends_at") val endsAt: String? = null,
    @SerialName("duration_seconds") val durationSeconds: Int? = null
)
