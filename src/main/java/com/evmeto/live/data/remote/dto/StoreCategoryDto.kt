package com.evmeto.live.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * A store category filter. Every field has a default, so an entry with missing keys still decodes.
 */
@Serializable
data class StoreCategoryDto(
    val id: Int = 0,
    val name: String = "",
)
