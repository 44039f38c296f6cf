package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ==================== Live Stream Types ====================

@Serializable
data class LiveRoomDto(
    @SerialName("id") val id: Int = 0,
    @SerialName("room_key") val roomKey: String? = null,
    @SerialName("title") val title: String = "",
    @SerialName("type") val type: String = "video",
    @SerialName("status") val status: String? = null,
    @SerialName("viewer_count") val viewerCount: Int = 0,
    @SerialName("like_count") val likeCount: Int = 0,
    @SerialName("cover_image") val coverImage: String? = null,
    @SerialName("host_id") val hostId: Int? = null,
    @SerialName("max_seats") val maxSeats: Int? = null,
    @SerialName("started_at") val startedAt: String? = null,
    @SerialName("is_publishing") val isPublishing: Boolean? = null,
    @SerialName("publishing_confirmed_at") val publishingConfirmedAt: String? = null,
    @SerialName("host") val host: SimpleUserDto? = null,
    @SerialName("category") val category: CategoryDto? = null,
)
