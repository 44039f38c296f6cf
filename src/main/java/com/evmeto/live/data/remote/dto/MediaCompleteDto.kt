/*
 * Serializable media-completion result holding a URL and optional key; absent fields default to an
 * empty URL and a null key.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class MediaCompleteDto(
    val url: String = "",
    val key: String? = null
)
