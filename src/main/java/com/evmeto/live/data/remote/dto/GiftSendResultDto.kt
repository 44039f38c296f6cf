/*
 * Holds a gift-send response; SerialName maps the snake_case keys, and absent keys fall back to
 * null or zero.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GiftSendResultDto(
    val transaction: TransactionDto? = null,
    @SerialName("total_coins") val totalCoins: Long = 0,
    @SerialName("new_balance") val newBalance: Long = 0,
    val gift: GiftDto? = null,
)
