/*
 * Holds a single method string, and @Serializable lets kotlinx.serialization encode it under the
 * field name method.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ForgetPaymentDetailsRequest(
    val method: String
)
