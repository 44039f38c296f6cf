package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One direct message. A deleted message keeps its place in the thread with no body.
 */
@Serializable
data class MessageDto(
    val id: Int = 0,
    @SerialName("sender_id") val senderId: Int = 0,
    val body: String? = null,
    val deleted: Boolean = false,
    @SerialName("created_at") val createdAt: String? = null,
)
