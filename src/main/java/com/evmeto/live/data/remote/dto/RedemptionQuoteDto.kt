/*
 * Decodes a coin redemption quote: coin count with gross, fee and net money amounts.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing JSON keys decode as zero.
 */
@Serializable
data class RedemptionQuoteDto(
    val coins: Long = 0,
    @SerialName("gross_money") val grossMoney: Double = 0.0,
    @SerialName("fee_money") val feeMoney: Double = 0.0,
    @SerialName("net_money") val netMoney: Double = 0.0,
)
