package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One room with its current seats + listener count. All fields have defaults so a partial {} → a safe empty room. */
@Serializable
data class CylaRaDetailDto(
    val room: CylaRaDto = CylaRaDto(),
    val seats: List<SeatDto> = emptyList(),
    @SerialName("listener_count") val listenerCount: Int = 0
)
