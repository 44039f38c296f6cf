/*
 * Serializable request body carrying a single room message string.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SendRoomMessageRequest(
    val message: String
)
