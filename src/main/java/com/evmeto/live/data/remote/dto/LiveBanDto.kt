/*
 * Decodes the live ban fields from snake_case JSON keys, each null when absent.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LiveBanDto(
    @SerialName("live_banned_until") val liveBannedUntil: String? = null,
    @SerialName("live_ban_reason") val liveBanReason: String? = null,
) {
    /**
     * A reason alone doesn't count as banned.
     */
    val isBanned: Boolean get() = !liveBannedUntil.isNullOrBlank()
}
