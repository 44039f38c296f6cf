/*
 * Holds one support-chat message decoded from snake_case JSON, with defaults filling any absent
 * field.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportMessageDto(
    val id: Int = 0,
    @SerialName("sender_type") val senderType: String = "user",
    @SerialName("sender_id") val senderId: Int? = null,
    val message: String = "",
    val attachment: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
) {
    /**
     * Only an exact "user" match counts, so a message without sender_type is treated as user-sent.
     */
    val fromUser: Boolean get() = senderType == "user"
}
