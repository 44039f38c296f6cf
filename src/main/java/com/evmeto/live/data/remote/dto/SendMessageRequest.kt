/*
 * Serializable message body whose type defaults to "text", with optional content and media URL.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendMessageRequest(
    val type: String = "text",
    val content: String? = null,
    @SerialName("media_url") val mediaUrl: String? = null
)
