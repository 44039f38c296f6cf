/*
 * Request body for sending coins to a user, keyed "user_id".
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CoinTransferRequest(
    @SerialName("user_id") val userId: Int,
    val coins: Long,
    val note: String? = null,
)
