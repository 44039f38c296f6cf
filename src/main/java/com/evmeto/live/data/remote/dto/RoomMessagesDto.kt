/*
 * Pairs a message list with an optional last_id; absent keys decode to an empty list and null.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RoomMessagesDto(
    val messages: List<RoomMessageDto> = emptyList(),
    @SerialName("last_id") val lastId: Int? = null,
)
