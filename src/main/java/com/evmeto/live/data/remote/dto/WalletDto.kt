/*
 * Carries the same two balance fields and JSON keys as WalletBalanceDto, each defaulting to zero
 * when absent.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletDto(
    @SerialName("coin_balance") val coinBalance: Long = 0,
    @SerialName("earning_balance") val earningBalance: Long = 0,
)
