/*
 * Holds bank account details that are serialized to and from JSON.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BankDetailsDto(
    @SerialName("account_number") val accountNumber: String,
    @SerialName("bank_name") val bankName: String,
    val ifsc: String,
    @SerialName("holder_name") val holderName: String,
)
