package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An agency's application to become a partner (sub-)agency.
 */
@Serializable
data class SubAgencyApplicationDto(
    val id: Int = 0,
    @SerialName("agency_name") val agencyName: String = "",
    val status: String? = null,
)
