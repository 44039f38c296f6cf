/*
 * Holds a host profile decoded from snake_case JSON with kotlinx.serialization, including nested
 * user details.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode to zero, empty, null or "pending".
 */
@Serializable
data class HostProfileDto(
    val id: Int = 0,
    @SerialName("stage_name") val stageName: String = "",
    val bio: String? = null,
    val status: String = "pending",
    val experience: String? = null,
    @SerialName("total_earnings") val totalEarnings: Long = 0,
    @SerialName("pk_wins") val pkWins: Int = 0,
    val user: SimpleUserDto? = null,
)
