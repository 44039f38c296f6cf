/*
 * Holds VIP status decoded from snake_case JSON keys; every field has a default, so a missing key
 * still decodes.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VipStatusDto(
    @SerialName("is_vip") val isVip: Boolean = false,
    val plan: VipPlanDto? = null,
    @SerialName("expires_at") val expiresAt: String? = null,
    @SerialName("discount_percent") val discountPercent: Int = 0,
    @SerialName("days_left") val daysLeft: Int? = null,
) {
    /**
     * Only mirrors isVip; as a getter with no backing field, it is not serialized.
     */
    @Deprecated("Use isVip")
    val isActive: Boolean get() = isVip
}
