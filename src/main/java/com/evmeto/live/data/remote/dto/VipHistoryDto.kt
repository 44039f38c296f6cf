package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One past VIP purchase. Every field has a default, so absent JSON keys decode without error.
 */
@Serializable
data class VipHistoryDto(
    val id: Int = 0,
    val plan: VipPlanDto? = null,
    @SerialName("coin_price") val coinPrice: Long = 0,
    @SerialName("purchased_at") val purchasedAt: String? = null,
    @SerialName("expires_at") val expiresAt: String? = null,
)
