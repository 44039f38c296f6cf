/*
 * Holds the backend's redemption settings and wallet state, decoded by kotlinx.serialization with
 * defaults for any absent key. Withdrawal methods and saved payment details arrive as raw JSON,
 * and computed properties turn them into typed views, re-parsing on every access. methods builds
 * on serverMethods, and savedFor reads from savedPaymentDetails.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Missing keys take their defaults, so an empty JSON object decodes as active and
 * approval-required, with zero rates and balances and null limits.
 */
@Serializable
data class RedemptionInfoDto(
    @SerialName("is_active") val isActive: Boolean = true,
    @SerialName("coins_per_unit") val coinsPerUnit: Long = 0,
    @SerialName("inr_per_unit") val inrPerUnit: Double = 0.0,
    @SerialName("rate_per_coin") val ratePerCoin: Double = 0.0,
    @SerialName("fee_pct") val feePct: Double = 0.0,
    @SerialName("min_redemption_coins") val minRedemptionCoins: Long = 0,
    @SerialName("max_redemption_coins") val maxRedemptionCoins: Long? = null,
    @SerialName("daily_limit_coins") val dailyLimitCoins: Long? = null,
    @SerialName("approval_required") val approvalRequired: Boolean = true,
    @SerialName("wallet_balance") val walletBalance: Long = 0,
    @SerialName("redeemed_today_coins") val redeemedTodayCoins: Long = 0,
    @SerialName("remaining_today_coins") val remainingTodayCoins: Long? = null,
    @SerialName("withdrawal_methods") val withdrawalMethodsRaw: JsonElement? = null,
    @SerialName("saved_payment_details") val savedPaymentDetailsRaw: JsonElement? = null,
    val quote: RedemptionQuoteDto? = null,
    @SerialName("quote_error") val quoteError: String? = null,
) {
    /** method → {field: value}. Methods without any text values are left out. */
    val savedPaymentDetails: Map<String, Map<String, String>>
        get() = (savedPaymentDetailsRaw as? JsonObject)?.mapValues { (_, v) ->
            (v as? JsonObject)?.mapNotNull { (k, fv) -> fv.asText()?.let { k to it } }?.toMap() ?: emptyMap()
        }?.filterValues { it.isNotEmpty() } ?: emptyMap()

    /** Methods as parsed from the backend; their field lists may be empty. */
    val serverMethods: List<WithdrawalMethod>
        get() = parseMethods(withdrawalMethodsRaw)

    /**
     * Per-method field schema: the catalog field schema is used only when the backend
     * doesn't supply one. Backend-supplied fields always win.
     */
    val methods: List<WithdrawalMethod>
        get() = serverMethods.map { m ->
            if (m.method.fields.isEmpty()) {
                // Only methods with an empty field list reach this lookup. If the catalog has no
                // entry for the key, the method is kept with no fields. Otherwise only the nested
                // fields are replaced.
                PayoutCatalog.byKey[m.key]?.let { cat -> m.copy(method = m.method.copy(fields = cat.method.fields)) } ?: m
            } else m
        }

    /**
     * Returns null both when the method is absent and when none of its values were text, since
     * those entries are filtered out.
     */
    fun savedFor(method: String): Map<String, String>? = savedPaymentDetails[method]
}
