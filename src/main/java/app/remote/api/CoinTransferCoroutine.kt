/*
 * Sends a coin transfer for the given user id and amount through the coin seller API, and a blank
 * note is sent as null.
 */
package app.remote.api

import com.evmeto.live.data.remote.dto.CoinTransferRequest

internal suspend fun coinTransferCoroutine(
        repository: CoinSellerRepository,
        fromUserId: Int,
        amount: Long,
        note: String?,
    ) = repository.api.transferCoins(
            CoinTransferRequest(
                userId = fromUserId,
                coins = amount,
                note = note?.takeIf { it.isNotBlank() },
            ),
        )
