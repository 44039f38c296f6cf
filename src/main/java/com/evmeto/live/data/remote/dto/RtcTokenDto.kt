/*
 * Deserializes an RTC token response and exposes it as AgoraCredentials, resolving the token and
 * channel name from alternative JSON fields.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RtcTokenDto(
    val token: String? = null,
    @SerialName("rtc_token") val rtcToken: String? = null,
    @SerialName("agora_app_id") override val agoraAppId: String = "",
    @SerialName("agora_uid") override val agoraUid: Int = 0,
    @SerialName("channel_name") val channelNameRaw: String? = null,
    @SerialName("agora_token_required") override val agoraTokenRequired: Boolean = true,
    @SerialName("room_key") val roomKey: String? = null,
    val role: String? = null,
    @SerialName("can_publish") val canPublish: Boolean = false
) : AgoraCredentials {
    /**
     * Prefers rtc_token, then token, and yields an empty string when both are absent.
     */
    override val accessToken: String
        get() = rtcToken ?: token ?: ""

    /**
     * Uses channel_name, falling back to room_key, else an empty string.
     */
    override val channelName: String
        get() = channelNameRaw ?: roomKey ?: ""
}
