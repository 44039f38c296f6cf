package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reply to store/purchase: the coin balance left after the purchase.
 */
@Serializable
data class StorePurchaseDto(
    @SerialName("new_balance") val newBalance: Long = 0,
)
