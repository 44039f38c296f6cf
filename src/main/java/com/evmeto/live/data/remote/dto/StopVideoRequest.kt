/*
 * Pairs user_id with a disabled flag; neither field has a default.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StopVideoRequest(
    @SerialName("user_id") val userId: Int,
    val disabled: Boolean // Required
)
