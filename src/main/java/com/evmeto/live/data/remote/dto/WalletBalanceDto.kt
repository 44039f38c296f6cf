/*
 * Decodes coin and earning balances from snake_case JSON keys; either missing key yields zero.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletBalanceDto(
    @SerialName("coin_balance") val coinBalance: Long = 0,
    @SerialName("earning_balance") val earningBalance: Long = 0,
)
