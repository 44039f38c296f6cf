/*
 * Request body carrying one required avatar URL, serialized under the JSON key avatar_url.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfilePhotoRequest(
    @SerialName("avatar_url") val avatarUrl: String,
)
