/*
 * Holds one VIP plan read from JSON by kotlinx.serialization, with snake_case keys mapped to
 * camelCase properties through SerialName.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key absent from the JSON decodes to that value, for example
 * currency INR and durationDays 30.
 */
@Serializable
data class VipPlanDto(
    val id: Int = 0,
    val name: String = "",
    val level: Int = 1,
    val price: Double = 0.0,
    val currency: String = "INR",
    @SerialName("coin_price") val coinPrice: Long = 0,
    @SerialName("duration_days") val durationDays: Int = 30,
    val benefits: List<String> = emptyList(),
    val badge: String? = null,
    val frame: String? = null,
    val color: String? = null,
    @SerialName("discount_percent") val discountPercent: Int = 0,
    @SerialName("is_featured") val isFeatured: Boolean = false,
)
