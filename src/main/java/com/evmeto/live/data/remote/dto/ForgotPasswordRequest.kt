/*
 * Holds a single email string, and @Serializable lets kotlinx.serialization encode it under the
 * field name email.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ForgotPasswordRequest(
    val email: String
)
