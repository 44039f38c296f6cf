/*
 * Decodes a legal page from JSON; each field has a default, so missing keys don't fail decoding.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LegalPageDto(
    val slug: String = "",
    val title: String = "",
    val content: String = "",
    @SerialName("updated_at") val updatedAt: String? = null,
)
