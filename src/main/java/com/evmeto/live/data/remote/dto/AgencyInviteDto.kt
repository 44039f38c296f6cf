/*
 * Holds one agency invite decoded from JSON; every field has a default, so absent keys still
 * decode.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AgencyInviteDto(
    val id: Int = 0,
    val agency: AgencyDto? = null,
    val status: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
)
