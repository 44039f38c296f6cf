/*
 * Snapshot of a deposit list, with a loading flag and an optional error message.
 */
package wallet

import com.evmeto.live.data.remote.dto.DepositDto

data class DepositHistoryUiState(
    val deposits: List<DepositDto>,
    val loading: Boolean,
    val error: String?,
)
