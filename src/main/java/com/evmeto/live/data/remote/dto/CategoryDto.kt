/*
 * Category record; missing fields decode to id 0, an empty name and a null icon.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CategoryDto(
    val id: Int = 0,
    val name: String = "",
    val icon: String? = null,
)
