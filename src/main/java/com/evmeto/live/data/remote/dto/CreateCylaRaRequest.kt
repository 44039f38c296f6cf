/*
 * A request body with a required title; an omitted category stays null and the seat count defaults
 * to nine.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateCylaRaRequest(
    val title: String,
    @SerialName("category_id") val categoryId: Int? = null,
    @SerialName("max_seats") val maxSeats: Int = 9,
)
