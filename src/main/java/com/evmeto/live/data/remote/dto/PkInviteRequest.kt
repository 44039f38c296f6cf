/*
 * Serializable request body sending the required hostId under the key host_id.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PkInviteRequest(
    @SerialName("host_id") val hostId: Int,
)
