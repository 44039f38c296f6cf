/*
 * Serializable body with an optional reason string that defaults to null.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RejectReasonRequest(
    val reason: String? = null,
)
