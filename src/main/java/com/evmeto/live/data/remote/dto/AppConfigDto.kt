/*
 * Holds app-wide settings decoded by kotlinx.serialization from snake_case JSON keys. Every field
 * has a default, so an absent key yields null, false or an empty map rather than a decoding error.
 * The socials property turns the social link map into a list.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because socials is a getter with no backing field, it is not serialized and is rebuilt on each
 * access.
 */
@Serializable
data class AppConfigDto(
    @SerialName("app_name") val appName: String? = null,
    @SerialName("app_currency") val appCurrency: String? = null,
    @SerialName("site_logo") val siteLogo: String? = null,

    @SerialName("contact_email") val contactEmail: String? = null,
    @SerialName("contact_phone") val contactPhone: String? = null,
    @SerialName("contact_address") val contactAddress: String? = null,

    @SerialName("maintenance_mode") val maintenanceMode: Boolean = false,

    // Keyed by platform name, valued by link URL.
    @SerialName("social_links") val socialLinks: Map<String, String> = emptyMap(),

    @SerialName("app_update") val appUpdate: AppUpdateDto? = null,
) {
    /** Entries with a non-blank link only, in the map's iteration order. */
    val socials: List<SocialLink>
        get() = socialLinks.filterValues { it.isNotBlank() }
            .map { (name, url) -> SocialLink(name, url) }
}
