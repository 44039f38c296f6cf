/*
 * Decodes a live-room join response with kotlinx.serialization, using defaults for any absent
 * field, and exposes it as AgoraCredentials by mapping the RTC token and choosing a channel name.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LiveJoinDto(
    val room: LiveRoomDto? = null,
    @SerialName("rtc_token") val rtcToken: String = "",
    @SerialName("agora_app_id") override val agoraAppId: String = "",
    @SerialName("agora_uid") override val agoraUid: Int = 0,
    @SerialName("channel_name") val channelNameRaw: String? = null,
    @SerialName("agora_token_required") override val agoraTokenRequired: Boolean = true,
    @SerialName("room_key") val roomKey: String? = null,
    @SerialName("can_publish") val canPublish: Boolean = false,
    val seats: List<SeatDto> = emptyList(),
) : AgoraCredentials {

    override val accessToken: String
        get() = rtcToken

    /**
     * Uses channel_name first, then room_key, then the nested room's roomKey, else empty; for
     * example, a null channel_name with room_key "r1" gives "r1".
     */
    override val channelName: String
        get() = channelNameRaw ?: roomKey ?: room?.roomKey.orEmpty()
}
