/*
 * Describes a gift decoded by kotlinx.serialization, mapping snake_case JSON keys to camelCase
 * properties; every property has a default, so missing keys decode without error.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The category object and categoryId are separate nullable fields, and either or both may be
 * absent.
 */
@Serializable
data class GiftDto(
    val id: Int = 0,
    val name: String = "",
    val image: String = "",
    @SerialName("animation_url") val animationUrl: String? = null,
    @SerialName("animation_type") val animationType: String? = null,
    @SerialName("coin_cost") val coinCost: Long = 0L,
    @SerialName("is_fullscreen") val isFullscreen: Boolean = false,
    val category: CategoryDto? = null,
    @SerialName("category_id") val categoryId: Int? = null,
)
