/*
 * Holds a wallet summary decoded by kotlinx.serialization from snake_case JSON keys: balances,
 * lifetime totals and recent transactions.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys decode to zero or an empty list instead of failing.
 */
@Serializable
data class WalletSummaryDto(
    @SerialName("coin_balance")          val coinBalance: Long = 0,
    @SerialName("earning_balance")       val earningBalance: Long = 0,
    @SerialName("total_spent")           val totalSpent: Long = 0,
    @SerialName("total_earned")          val totalEarned: Long = 0,
    @SerialName("recent_transactions")   val recentTransactions: List<TransactionDto> = emptyList(),
)
