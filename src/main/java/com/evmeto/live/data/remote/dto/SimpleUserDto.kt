package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload missing any key still decodes: id becomes 0, username
 * empty, the rest null. With stage_name and display_name both blank or absent, name is then empty.
 */
@Serializable
data class SimpleUserDto(
    val id: Int = 0,
    val username: String = "",

    val avatar: String? = null,
    val country: String? = null,
    @SerialName("display_name") val displayName: String? = null,

    @SerialName("vip_badge") val vipBadge: String? = null,
    @SerialName("vip_frame") val vipFrame: String? = null,
    @SerialName("vip_expires_at") val vipExpiresAt: String? = null,

    @SerialName("host_badges") val hostBadges: HostBadgesDto? = null,
    val badges: HostBadgesDto? = null,

    val rank: Int? = null,
    val level: Int? = null,
    @SerialName("stage_name") val stageName: String? = null,
) {
    /**
     * Unified badges accessor — prefers `badges`, falls back to `host_badges`.
     */
    val anyBadges: HostBadgesDto? get() = badges ?: hostBadges

    /** Preferred display name — stage_name > display_name > username. */
    val name: String get() = stageName?.takeIf { it.isNotBlank() }
        ?: displayName?.takeIf { it.isNotBlank() }
        ?: username

    /** VIP active iff a non-blank badge is present. */
    val isVip: Boolean get() = !vipBadge.isNullOrBlank()
}
