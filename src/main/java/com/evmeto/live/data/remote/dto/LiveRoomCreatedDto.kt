/*
 * Pairs a nullable room with its seats; absent keys decode to null or an empty list.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class LiveRoomCreatedDto(
    val room: LiveRoomDto? = null,
    val seats: List<SeatDto> = emptyList(),
)
