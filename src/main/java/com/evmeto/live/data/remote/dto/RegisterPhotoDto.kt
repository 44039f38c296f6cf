/*
 * Serializable holder for one avatar URL, mapped to the JSON key avatar_url.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterPhotoDto(
    @SerialName("avatar_url") val avatarUrl: String = "",
)
