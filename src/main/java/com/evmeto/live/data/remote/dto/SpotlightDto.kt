/*
 * Maps spotlight JSON, with the user id under spotlight_user_id; both fields default to null.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpotlightDto(
    @SerialName("spotlight_user_id") val spotlightUserId: Int? = null,
    val spotlight: SimpleUserDto? = null
)
