/*
 * A conversation member for serialization; all fields have defaults, so omitted keys decode as
 * zero or null.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConversationMemberDto(
    val id: Int = 0,
    @SerialName("user_id") val userId: Int = 0,
    @SerialName("last_read_at") val lastReadAt: String? = null,
    val user: SimpleUserDto? = null
)
