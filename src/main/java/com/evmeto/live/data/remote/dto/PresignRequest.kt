/*
 * Describes a file by name, MIME type, size and context; every field is required.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PresignRequest(
    val filename: String,
    @SerialName("mime_type") val mimeType: String,
    val size: Long,
    val context: String,
)
