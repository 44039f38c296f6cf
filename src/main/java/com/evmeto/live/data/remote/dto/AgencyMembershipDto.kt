/*
 * Holds one agency membership decoded from JSON, with defaults for absent fields; its getters
 * prefer the top-level commission and host-count values over the nested agency's.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AgencyMembershipDto(
    val id: Int = 0,
    val agency: AgencyDto? = null,
    val host: SimpleUserDto? = null,
    val user: SimpleUserDto? = null,
    val status: String? = null,
    @SerialName("commission_rate") val commissionRate: Double? = null,
    @SerialName("commission_pct") private val commissionPctTop: Double? = null,
    @SerialName("host_count") private val hostCountTop: Int? = null,
    @SerialName("joined_at") val joinedAt: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    val locked: Boolean = false,
) {
    /**
     * Null only when both the top-level value and the agency's value are missing.
     */
    val commissionPct: Double? get() = commissionPctTop ?: agency?.commissionPct
    /**
     * Yields 0 when neither source has a count, for example a null agency.
     */
    val hostCount: Int get() = hostCountTop ?: agency?.hostCount ?: 0
    /** The host if present, otherwise the user. */
    val member: SimpleUserDto? get() = host ?: user
    /**
     * Exact, case-sensitive match, so a null status is not pending.
     */
    val isPending: Boolean get() = status == "pending"
}
