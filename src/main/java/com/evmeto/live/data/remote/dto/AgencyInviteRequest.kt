/*
 * Request body for inviting a user; user has no default, so it must always be supplied.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AgencyInviteRequest(
    val user: String,
    @SerialName("commission_rate") val commissionRate: Double? = null,
)
