/*
 * One coin sale ledger entry; avatar, time and note may be absent.
 */
package com.evmeto.live.data.remote.dto

data class CoinSaleRow(
    val id: String,
    val buyerName: String,
    val buyerAvatar: String?,
    val coins: Long,
    val createdAt: String?,
    val note: String?,
)
