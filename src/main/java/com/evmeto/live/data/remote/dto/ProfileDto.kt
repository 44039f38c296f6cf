/*
 * Serializable profile payload in which every field is nullable and defaults to null, so absent
 * JSON keys still decode; display_name maps to displayName.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileDto(
    @SerialName("display_name") val displayName: String? = null,
    val bio: String? = null,
    val gender: String? = null,
    val country: String? = null,
    val avatar: String? = null,
    val cover: String? = null,
    val age: Int? = null,
)
