/*
 * Carries one host earning record, decoded from JSON by kotlinx.serialization.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let absent keys decode without failing; the JSON key created_at maps to createdAt.
 */
@Serializable
data class HostEarningDto(
    val id: Int = 0,
    val source: String = "",
    val amount: Long = 0,
    val description: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
)
