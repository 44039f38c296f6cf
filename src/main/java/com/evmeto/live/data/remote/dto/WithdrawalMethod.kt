package com.evmeto.live.data.remote.dto

data class WithdrawalMethod(
    val key: String,
    val method: WithdrawalMethodDto,
) {
    /**
     * Substring checks run in order and are case-sensitive, so a key containing both "upi" and
     * "bank" gets the UPI icon.
     */
    val emoji: String
        get() = if (key.contains("upi")) "📲"
        else if (key.contains("bank")) "🏦"
        else if (key.contains("paypal")) "💳"
        else "💰"

    val fields: List<Pair<String, String>>
        get() = method.fields.toList()

    // Falls back to the key with underscores as spaces and the first letter capitalised
    val label: String
        get() = method.label.ifBlank {
            // For example, "bank_transfer" becomes "Bank transfer".
            key.replace('_', ' ').replaceFirstChar { it.uppercase() }
        }
}
