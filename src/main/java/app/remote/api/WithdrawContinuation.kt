package app.remote.api

import com.evmeto.live.data.remote.dto.WithdrawRequest

/**
 * Null details give (true, null); unsaved details give (null, false); saved details give (null,
 * null).
 */
suspend fun WalletApiHolder.withdraw(
    amount: Long,
    method: String,
    details: Map<String, Any?>?,
    saveDetails: Boolean,
) = api.withdraw(
    WithdrawRequest(
        amountCoins = amount,
        paymentMethod = method,
        paymentDetails = details,
        // Without details the stored ones are used; new details are only flagged when not to be saved
        if (details == null) true else null,
        if (details != null && !saveDetails) false else null,
    )
)
