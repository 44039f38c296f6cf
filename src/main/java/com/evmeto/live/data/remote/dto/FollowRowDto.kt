/*
 * Deserializes one row of a follow or visit list, where the other user may arrive as a nested
 * follower, following or visitor object or as flat fields on the row; getUser collapses either
 * shape into a single SimpleUserDto.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ═══ Follows ═══
@Serializable
data class FollowRowDto(
    val id: Int = 0,
    @SerialName("follower_id") val followerId: Int? = null,
    @SerialName("following_id") val followingId: Int? = null,
    val follower: SimpleUserDto? = null,
    val following: SimpleUserDto? = null,
    val visitor: SimpleUserDto? = null,
    @SerialName("visited_at") val visitedAt: String? = null,
    // 필드가 flat 구조일 경우
    val username: String? = null,
    val avatar: String? = null,
    @SerialName("display_name") val displayName: String? = null,
    @SerialName("stage_name") val stageName: String? = null,
    @SerialName("vip_badge") val vipBadge: String? = null,
    @SerialName("vip_frame") val vipFrame: String? = null,
) {
    /** 상대 유저 정보(구분 없이 반환) */
    fun getUser(): SimpleUserDto? = follower ?: following ?: visitor ?: username?.let {
        // Reached only when no nested object is present and username is non-null; the row's own id
        // is passed as the user id, and a null username makes getUser return null.
        SimpleUserDto(
            id = id,
            username = it,
            avatar = avatar,
            displayName = displayName,
            stageName = stageName,
            vipBadge = vipBadge,
            vipFrame = vipFrame,
        )
    }
}
