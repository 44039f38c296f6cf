package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ── Withdraw request DTO ──────────────────────────────────────────────────────
@Serializable
data class WithdrawRequest(
    @SerialName("amount_coins")            val amountCoins: Long,
    val method: String,
    @SerialName("payment_details")         val paymentDetails: Map<String, String>? = null,
    @SerialName("use_saved")               val useSaved: Boolean? = null,
    @SerialName("save_payment_details")    val savePaymentDetails: Boolean? = null,
)
