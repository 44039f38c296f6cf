package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ── Earnings / Withdrawal ─────────────────────────────────────────────────────

@Serializable
data class WithdrawalDto(
    val id: Int = 0,
    @SerialName("amount_coins") val amountCoins: Long = 0L,
    val amount: Double = 0.0,
    val method: String = "",
    val status: String = "pending",
    @SerialName("created_at") val createdAt: String? = null,
)
