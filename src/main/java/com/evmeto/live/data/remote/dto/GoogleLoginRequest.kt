/*
 * Serializes a Google ID token, plus optional device and OneSignal player IDs defaulting to null,
 * under snake_case JSON keys.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GoogleLoginRequest(
    @SerialName("id_token")
    val idToken: String,
    @SerialName("device_id")
    val deviceId: String? = null,
    @SerialName("onesignal_player_id")
    val onesignalPlayerId: String? = null
)
