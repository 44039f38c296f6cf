/*
 * Holds one user as decoded from JSON with kotlinx.serialization, with snake_case keys mapped to
 * Kotlin names through SerialName. Nested DTOs carry profile, wallet, VIP plan and badge data. Two
 * computed getters choose which badge set and which name to show. They have no backing field, so
 * they are not written to or read from JSON.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every constructor property has a default, so a payload that omits a key still decodes. Omitted
 * counts become 0, flags become false, id becomes 0 and username becomes empty.
 */
@Serializable
data class UserDto(
    val id: Int = 0,
    val username: String = "",
    val email: String? = null,
    val phone: String? = null,
    val gender: String? = null,
    val dob: String? = null,
    val country: String? = null,
    val avatar: String? = null,
    @SerialName("display_name") val displayName: String? = null,
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    @SerialName("stage_name") val stageName: String? = null,
    val bio: String? = null,
    @SerialName("is_host") val isHost: Boolean = false,
    @SerialName("live_banned_until") val liveBannedUntil: String? = null,
    @SerialName("live_ban_reason") val liveBanReason: String? = null,
    @SerialName("is_vip") val isVip: Boolean = false,
    @SerialName("vip_level") val vipLevel: Int? = null,
    @SerialName("vip_badge") val vipBadge: String? = null,
    @SerialName("vip_frame") val vipFrame: String? = null,
    @SerialName("vip_expires_at") val vipExpiresAt: String? = null,
    @SerialName("vip_plan") val vipPlan: VipPlanDto? = null,
    @SerialName("vip_color") val vipColor: String? = null,
    val level: Int? = null,
    @SerialName("is_online") val isOnline: Boolean = false,
    @SerialName("followers_count") val followersCount: Int = 0,
    @SerialName("following_count") val followingCount: Int = 0,
    @SerialName("likes_count") val likesCount: Int = 0,
    @SerialName("friends_count") val friendsCount: Int = 0,
    @SerialName("visitors_count") val visitorsCount: Int = 0,
    @SerialName("is_following") val isFollowing: Boolean = false,
    @SerialName("is_blocked") val isBlocked: Boolean = false,
    @SerialName("host_badges") val hostBadges: HostBadgesDto? = null,
    val badges: HostBadgesDto? = null,
    val rank: Int? = null,
    val profile: ProfileDto? = null,
    val wallet: WalletDto? = null
) {
    // The payload may fill either badge key, and badges wins when both are present. For example,
    // if badges is null and host_badges is set, the host badges are returned. The result is null
    // only when both are null.
    val anyBadges: HostBadgesDto? get() = badges ?: hostBadges

    // First non-blank of stage name, display name, profile display name; falls back to username
    val name: String
        get() = stageName?.takeIf { it.isNotBlank() }
            ?: displayName?.takeIf { it.isNotBlank() }
            ?: profile?.displayName?.takeIf { it.isNotBlank() }
            ?: username
}
