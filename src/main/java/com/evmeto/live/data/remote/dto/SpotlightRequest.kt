/*
 * Carries an optional user id, serialized as user_id and defaulting to null.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpotlightRequest(
    @SerialName("user_id") val userId: Int? = null
)
