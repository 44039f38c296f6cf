/*
 * Wraps a PK match id, serialized under the key match_id.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PkMatchIdRequest(
    @SerialName("match_id") val matchId: Int
)
