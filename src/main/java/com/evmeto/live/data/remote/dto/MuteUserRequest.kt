package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of live/{id}/mute; the flag keeps the plain key "muted", as in SeatMuteRequest.
 */
@Serializable
data class MuteUserRequest(
    @SerialName("user_id") val userId: Int,
    val muted: Boolean,
)
