/*
 * Decodes a room session and exposes it as AgoraCredentials, supplying the RTC token and a channel
 * name chosen by fallback.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CylaRaSessionDto(
    val room: CylaRaDto = CylaRaDto(),
    val seats: List<SeatDto> = emptyList(),
    @SerialName("rtc_token") val rtcToken: String = "",
    @SerialName("agora_app_id") override val agoraAppId: String = "",
    @SerialName("agora_uid") override val agoraUid: Int = 0,
    @SerialName("channel_name") val channelNameRaw: String? = null,
    @SerialName("agora_token_required") override val agoraTokenRequired: Boolean = true,
    @SerialName("room_key") val roomKey: String? = null,
    val role: String = "listener",
) : AgoraCredentials {
    override val accessToken: String
        get() = rtcToken

    /**
     * Tries channel_name first, then the session's room_key, then the room's own key, else empty;
     * with only room.roomKey set, that key is used.
     */
    override val channelName: String
        get() = channelNameRaw ?: roomKey ?: room.roomKey ?: ""
}
