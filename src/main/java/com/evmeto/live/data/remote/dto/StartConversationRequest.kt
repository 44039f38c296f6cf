/*
 * Carries a user id, serialized as user_id, which has no default value.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartConversationRequest(
    @SerialName("user_id") val userId: Int // Required
)
