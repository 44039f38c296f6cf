/*
 * Immutable snapshot of the host tiers screen: fetched tiers, loading flag and error message.
 */
package app.earnings.ui

import com.evmeto.live.data.remote.dto.HostTiersDto

data class HostTiersUiState(
    val tiers: HostTiersDto?,
    val loading: Boolean,
    val error: String?,
)
