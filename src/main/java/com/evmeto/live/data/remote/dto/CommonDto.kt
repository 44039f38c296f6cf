package com.evmeto.live.data.remote.dto

/**
 * The access token to join with, or null when no token is required or it is blank.
 */
val AgoraCredentials.joinToken: String?
    get() = accessToken.takeUnless { !agoraTokenRequired || it.isNullOrBlank() }
