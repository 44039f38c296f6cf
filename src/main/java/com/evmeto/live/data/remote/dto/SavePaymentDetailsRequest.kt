/*
 * Serializable request body pairing a payment method name with its string key-value details.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SavePaymentDetailsRequest(
    val method: String,
    @SerialName("payment_details") val paymentDetails: Map<String, String>
)
