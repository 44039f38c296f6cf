package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of PUT users/profile. The name is the user's display name.
 */
@Serializable
data class UpdateProfileRequest(
    @SerialName("display_name") val name: String? = null,
    val bio: String? = null,
    val city: String? = null,
    val country: String? = null,
    val gender: String? = null,
)
