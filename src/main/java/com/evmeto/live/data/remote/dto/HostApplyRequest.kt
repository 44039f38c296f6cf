/*
 * Holds a host application's stage name, bio, optional experience and selfie URL, serialized as
 * JSON with snake_case keys.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only experience has a default, so decoding fails when any other field is absent.
 */
@Serializable
data class HostApplyRequest(
    @SerialName("stage_name") val stageName: String,
    val bio: String,
    val experience: String? = null,
    @SerialName("selfie_url") val selfieUrl: String,
)
