package com.evmeto.live.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Body of agencies/join-by-code.
 */
@Serializable
data class AgencyCodeRequest(val code: String)
