package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Result of the app version check, also sent in app-config and in the body of an HTTP 426.
 * Every field has a default, so AppUpdateDto() is a valid "no update" value.
 */
@Serializable
data class AppUpdateDto(
    @SerialName("update_available") val updateAvailable: Boolean = false,
    @SerialName("force_update") val forceUpdate: Boolean = false,
    @SerialName("latest_version_name") val latestVersionName: String? = null,
    @SerialName("update_url") val updateUrl: String? = null,
    val message: String? = null,
)
