/*
 * Describes an invite link; when is_active is absent, the link decodes as active.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AgencyInviteLinkDto(
    val url: String = "",
    @SerialName("is_active") val isActive: Boolean = true,
)
