package app.remote.api

import com.evmeto.live.data.remote.dto.WithdrawRequest

/**
 * Null details give (true, null); unsaved details give (null, false); saved details give (null,
 * null).
 */
suspend fun HostRepository.withdraw(
    amount: Long,
    method: String,
    details: Map<String, String>?,
    saveDetails: Boolean,
) = api.withdraw(
    WithdrawRequest(
        amountCoins = amount,
        method = method,
        paymentDetails = details,
        // Without details the stored ones are used; new details are only flagged when not to be saved
        useSaved = if (details == null) true else null,
        savePaymentDetails = if (details != null && !saveDetails) false else null,
    )
)
