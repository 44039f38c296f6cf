/*
 * Whether coin selling is allowed, plus the current coin stock.
 */
package com.evmeto.live.data.remote.dto

data class CoinSellerStatus(
    val canSell: Boolean,
    val stockCoins: Long,
)
