/*
 * Request body naming the live session to end, sent as session_id.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LiveSessionEndRequest(
    @SerialName("session_id") val sessionId: String,
)
