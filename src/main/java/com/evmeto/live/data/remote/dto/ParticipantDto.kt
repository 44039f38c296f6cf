/*
 * Models a live-session participant decoded from JSON whose profile fields may sit flat or inside
 * a nested user object; computed properties merge both shapes so callers read one value.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ParticipantDto(
    val id: Int = 0,
    @SerialName("user_id") val userIdRaw: Int? = null,
    val user: SimpleUserDto? = null,
    val username: String = "",
    @SerialName("display_name") val displayName: String? = null,
    @SerialName("stage_name") val stageName: String? = null,
    val avatar: String? = null,
    val type: String = "viewer",
    val role: String? = null,
    @SerialName("vip_frame") val vipFrame: String? = null,
    @SerialName("vip_badge") val vipBadge: String? = null,
    val level: Int? = null,
    @SerialName("host_badges") val hostBadges: HostBadgesDto? = null,
) {
    /**
     * Precedence: user_id, then the nested user's id, then the participant's own id.
     */
    val userId get() = userIdRaw ?: user?.id ?: id
    /**
     * Blank names are skipped, falling through to stage name, display name, then username.
     */
    val name get() = user?.name?.takeIf { it.isNotBlank() } ?: stageName?.takeIf { it.isNotBlank() } ?: displayName?.takeIf { it.isNotBlank() } ?: username
    val handle get() = user?.username?.takeIf { it.isNotBlank() } ?: username
    val avatarUrl get() = user?.avatar ?: avatar
    /**
     * A non-blank role overrides type.
     */
    val kind get() = role?.takeIf { it.isNotBlank() } ?: type
    val isHost get() = kind == "host"
    fun isHostOf(hostUserId: Int?) = isHost || userId == hostUserId
    /**
     * A viewer with userId 5 under host 7 counts as audience; userId 7, or kind guest, does not.
     */
    fun isAudienceOf(hostUserId: Int?) = !isHostOf(hostUserId) && kind != "guest"

    // The nested user's values take precedence over the participant's own fields.
    val badgeUrl: String? get() = user?.vipBadge ?: vipBadge
    val frameUrl: String? get() = user?.vipFrame ?: vipFrame
    val levelValue: Int? get() = user?.level ?: level
    val badges: HostBadgesDto? get() = user?.hostBadges ?: hostBadges
}
