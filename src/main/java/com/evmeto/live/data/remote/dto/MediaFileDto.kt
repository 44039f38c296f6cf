/*
 * Serializable media file record whose snake_case mime_type and is_private JSON fields map to
 * camelCase properties; any absent field falls back to its default, such as zero size or not
 * private.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MediaFileDto(
    val key: String = "",
    val url: String = "",
    val context: String? = null,
    @SerialName("mime_type")
    val mimeType: String? = null,
    val size: Long = 0L,
    @SerialName("is_private")
    val isPrivate: Boolean = false
)
