/*
 * Builds a fixed, ordered list of withdrawal methods once, when the object is first used; each
 * entry pairs a method key with a DTO holding the display name and a field-key-to-label map. byKey
 * indexes that same list by key, so both views share the same method objects. Kotlin runs property
 * initializers top to bottom, so `all` must stay declared above `byKey`; moved below, it would
 * still be null when `associateBy` runs. The seven keys are distinct; a repeated key would keep
 * only its last entry in byKey.
 */
package com.evmeto.live.data.remote.dto

/**
 * Catalogue of withdrawal methods. Each entry is (method key, display name, ordered
 * field map of machine key → human label).
 */
object PayoutCatalog {

    /** All withdrawal methods, in display order. */
    val all: List<WithdrawalMethod> = listOf(
        method(
            key = "upi",
            name = "UPI",
            "upi_id" to "UPI ID",
            "account_holder_name" to "Account holder name",
        ),
        method(
            key = "bank_transfer",
            name = "Bank transfer",
            "account_holder_name" to "Account holder name",
            "account_number" to "Account number",
            "ifsc_code" to "IFSC code",
            "bank_name" to "Bank name",
        ),
        method(
            key = "paypal",
            name = "PayPal",
            "paypal_email" to "PayPal email",
        ),
        method(
            key = "usdt_trc20",
            name = "USDT (TRC20)",
            "wallet_address" to "USDT TRC20 wallet address",
        ),
        method(
            key = "usdt_bep20",
            name = "USDT (BEP20)",
            "wallet_address" to "USDT BEP20 wallet address",
        ),
        method(
            key = "binance_pay",
            name = "Binance Pay",
            "binance_pay_id" to "Binance Pay ID / UID",
            "binance_email" to "Binance email",
        ),
        method(
            key = "payoneer",
            name = "Payoneer",
            "payoneer_email" to "Payoneer email",
        ),
    )

    /** Lookup of methods by key. */
    val byKey: Map<String, WithdrawalMethod> = all.associateBy { it.key }

    /**
     * Spreads the vararg pairs into `mapOf`, which keeps insertion order, so form fields appear in
     * the order listed. A repeated field key inside one call keeps only its last label. For
     * example, `paypal` becomes WithdrawalMethod("paypal", WithdrawalMethodDto("PayPal",
     * {paypal_email=PayPal email})).
     */
    private fun method(
        key: String,
        name: String,
        vararg fields: Pair<String, String>,
    ) = WithdrawalMethod(
        key,
        WithdrawalMethodDto(
            name,
            mapOf(*fields),
        ),
    )
}
