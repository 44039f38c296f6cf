/*
 * Request body that serializes a required player id under the "player_id" key.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceRegisterRequest(
    @SerialName("player_id") val playerId: String,
)
