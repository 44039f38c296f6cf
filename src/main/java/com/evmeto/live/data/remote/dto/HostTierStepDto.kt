/*
 * Models one tier step decoded with kotlinx.serialization, mapping snake_case JSON keys onto
 * camelCase properties.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent JSON keys decode rather than fail; badgeUrl and
 * coinsNeeded stay null when missing.
 */
@Serializable
data class HostTierStepDto(
    val id: Int = 0,
    val name: String = "",
    @SerialName("badge_url") val badgeUrl: String? = null,
    @SerialName("required_coins") val requiredCoins: Long = 0,
    @SerialName("coins_needed") val coinsNeeded: Long? = null,
    val reached: Boolean = false,
    @SerialName("is_current") val isCurrent: Boolean = false
)
