package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A submitted UPI deposit and its review status. Every field has a default, so absent JSON keys
 * decode without error.
 */
@Serializable
data class DepositDto(
    val id: Int = 0,
    val status: String = "",
    @SerialName("utr_reference") val utrReference: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
)
