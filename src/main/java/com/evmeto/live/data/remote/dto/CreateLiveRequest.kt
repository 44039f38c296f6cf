/*
 * A request body that needs a title and a type; category, cover image and seat limit are optional
 * and default to null.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateLiveRequest(
    val title: String,
    val type: String,
    @SerialName("category_id") val categoryId: Int? = null,
    @SerialName("cover_image") val coverImage: String? = null,
    @SerialName("max_seats") val maxSeats: Int? = null,
)
