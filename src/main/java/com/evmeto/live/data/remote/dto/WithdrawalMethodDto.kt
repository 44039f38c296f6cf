/*
 * Serializable withdrawal method with a label and a string field map; missing JSON keys decode as
 * empty.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class WithdrawalMethodDto(
    val label: String = "",
    val fields: Map<String, String> = emptyMap(),
)
