/*
 * Decoded seat-join reply; any field whose JSON key is absent decodes as null.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JoinSeatDto(
    val seat: SeatDto? = null,
    @SerialName("rtc_token") val rtcToken: String? = null,
    val role: String? = null
)
