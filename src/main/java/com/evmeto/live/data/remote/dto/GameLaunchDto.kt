/*
 * Decodes a game launch reply; absent keys fall back to the shown defaults.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class GameLaunchDto(
    val url: String = "",
    val embed: String = "full",
    val configured: Boolean = true,
)
