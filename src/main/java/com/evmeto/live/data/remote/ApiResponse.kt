package com.evmeto.live.data.remote

import kotlinx.serialization.Serializable

/** The backend's envelope around one payload; absent fields decode as an unsuccessful, empty answer. */
@Serializable
data class ApiResponse<T>(
    val success: Boolean = false,
    val message: String? = null,
    val data: T? = null,
)
