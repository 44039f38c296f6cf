/*
 * Decodes one room message from snake_case JSON; missing keys fall back to id 0, type chat, empty
 * text and no user.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RoomMessageDto(
    val id: Int = 0,
    @SerialName("room_id") val roomId: Int = 0,
    val type: String = "chat",
    val message: String = "",
    @SerialName("created_at") val createdAt: String? = null,
    val user: SimpleUserDto? = null,
    @SerialName("is_system") val isSystem: Boolean = false,
) {
    /** True for official messages: system flag/type, or anything from user id 0. */
    val isOfficial: Boolean get() = isSystem || type == "system" || user?.id == 0
}
