/*
 * Holds one gift-history record decoded by kotlinx.serialization; every field has a default, so
 * absent JSON keys become 0, 1 or null.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GiftHistoryDto(
    val id: Int = 0,
    val gift: GiftDto? = null,
    val sender: SimpleUserDto? = null,
    val receiver: SimpleUserDto? = null,
    val quantity: Int = 1,
    @SerialName("total_coins") val totalCoins: Long = 0,
    @SerialName("created_at") val createdAt: String? = null,
)
