package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * An in-app notification. Ids are strings; data carries the deep-link payload, and action_type
 * with action_value is the fallback target (external_url, live_room, user_profile).
 */
@Serializable
data class NotificationDto(
    val id: String = "",
    val title: String? = null,
    val body: String? = null,
    val data: JsonObject? = null,
    @SerialName("action_type") val actionType: String? = null,
    @SerialName("action_value") val actionValue: String? = null,
    @SerialName("is_read") val isRead: Boolean = false,
    @SerialName("created_at") val createdAt: String? = null,
)
