/*
 * Holds two account-deletion times as unparsed strings read from snake_case keys; a missing key
 * decodes to null.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountDeletionDto(
    @SerialName("deletion_requested_at") val deletionRequestedAt: String? = null,
    @SerialName("permanent_after") val permanentAfter: String? = null,
)
