/*
 * Holds one room record decoded from JSON by kotlinx.serialization, mapping snake_case keys onto
 * properties.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys take these defaults: a payload without max_seats yields 9, without seats an empty
 * list.
 */
@Serializable
data class CylaRaDto(
    val id: Int = 0,
    @SerialName("room_key") val roomKey: String? = null,
    val title: String = "",
    val status: String? = null,
    @SerialName("listener_count") val listenerCount: Int = 0,
    @SerialName("max_seats") val maxSeats: Int = 9,
    @SerialName("cover_image") val coverImage: String? = null,
    @SerialName("host_id") val hostId: Int? = null,
    val host: SimpleUserDto? = null,
    val category: CategoryDto? = null,
    @SerialName("started_at") val startedAt: String? = null,
    val seats: List<SeatDto> = emptyList(),
)
