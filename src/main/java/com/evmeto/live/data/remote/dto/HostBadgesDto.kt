package com.evmeto.live.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Both badges default to null, so either may be missing.
 */
@Serializable
data class HostBadgesDto(
    val level: HostBadgeDto? = null,
    val rank: HostBadgeDto? = null,
) {
    /** true khi không có badge hiển thị nào. */
    fun isEmpty(): Boolean = level?.hasImage != true && rank?.hasImage != true
}
