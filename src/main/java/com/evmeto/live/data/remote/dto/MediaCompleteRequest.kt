/*
 * Serializable request body holding a single key, which has no default and so must be present.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class MediaCompleteRequest(
    val key: String
)
