package com.evmeto.live.data.remote.dto

/**
 * What an Agora channel join needs, as sent by the server with a live join, an audio-room session
 * or an RTC token refresh.
 */
interface AgoraCredentials {
    val agoraAppId: String
    val agoraUid: Int
    val agoraTokenRequired: Boolean
    val accessToken: String
    val channelName: String
}
