package com.evmeto.live.data.remote.dto

import kotlinx.serialization.Serializable

/** Request to invite an agency. */
@Serializable
data class AgencyInviteAgencyRequest(
    val agency: String,
)
