package com.evmeto.live.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * The agency's own hosts in the level summary. A response without a count key decodes as 0.
 */
@Serializable
data class AgencyOwnHostsDto(val count: Int = 0)
