/*
 * Holds one banner decoded from JSON, where snake_case action keys map to camelCase properties.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BannerDto(
    val id: Int = 0,
    val title: String? = null,
    val image: String = "",
    val type: String? = null,
    @SerialName("action_type") val actionType: String? = null,
    @SerialName("action_value") val actionValue: String? = null,
)
