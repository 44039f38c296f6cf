package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One of the host's badges, with its [name], its [number] and an optional
 * image in [badgeUrl].
 */
@Serializable
data class HostBadgeDto(
    val name: String? = null,
    val number: Int? = null,
    /** Image URL of the badge; null or blank when the badge has no image. */
    @SerialName("badge_url") val badgeUrl: String? = null,
) {
    /**
     * Recomputed from badgeUrl on each read; having no backing field, it is left out of serialized
     * JSON.
     */
    val hasImage: Boolean get() = !badgeUrl.isNullOrBlank()
}
