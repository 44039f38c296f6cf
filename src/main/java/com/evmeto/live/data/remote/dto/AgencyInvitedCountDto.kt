/*
 * Wraps an invited count, which decodes as zero when the key is absent.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class AgencyInvitedCountDto(val count: Int = 0)
