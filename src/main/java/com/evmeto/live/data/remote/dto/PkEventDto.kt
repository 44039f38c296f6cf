/*
 * Serializable event record that maps the snake_case starts_at and ends_at keys to camelCase
 * properties. Every field has a default, so missing keys still decode.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PkEventDto(
    val id: Int = 0,
    val name: String = "",
    val description: String? = null,
    val banner: String? = null,
    @SerialName("starts_at") val startsAt: String? = null,
    @SerialName("ends_at") val endsAt: String? = null,
)
