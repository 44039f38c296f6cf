/*
 * Models an agency application status reply; every field defaults to null when its key is absent,
 * and the flags below read only status.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ── Status check ──────────────────────────────────────────────────────────────
@Serializable
data class AgencyApplicationStatusDto(
    val status: String? = null,
    val agency: AgencyDto? = null,
    val code: String? = null,
    val reason: String? = null,
    @SerialName("submitted_at") val submittedAt: String? = null,
) {
    /**
     * Any non-null status counts as applied, even one not listed here.
     */
    val hasApplied: Boolean get() = status != null
    /**
     * Comparison is exact and case-sensitive, so "Pending" gives false.
     */
    val isPending: Boolean get() = status == "pending"
    val isActive: Boolean get() = status == "active"
}
