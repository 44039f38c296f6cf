package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One wallet ledger entry. Every field has a default, so absent JSON keys decode without error.
 */
@Serializable
data class TransactionDto(
    val id: Int = 0,
    val type: String = "",
    val amount: Long = 0,
    val description: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
)
