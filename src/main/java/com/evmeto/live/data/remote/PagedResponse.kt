/*
 * Serializable page envelope whose fields all have defaults, so missing JSON keys decode to false,
 * null or an empty list.
 */
package com.evmeto.live.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class PagedResponse<T>(
    val success: Boolean = false,
    val message: String? = null,
    val data: List<T> = emptyList(),
    val meta: PageMeta? = null,
)
