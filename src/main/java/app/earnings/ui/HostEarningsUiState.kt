package app.earnings.ui

import com.evmeto.live.data.remote.dto.HostDashboardDto
import com.evmeto.live.data.remote.dto.HostEarningDto
import com.evmeto.live.data.remote.dto.WithdrawalDto

/**
 * Host Earnings & Withdrawals dashboard.
 *
 * Loads dashboard stats, then the first page of earnings and the first
 * page of withdrawals.
 */
data class HostEarningsUiState(
    /** Dashboard stats — null until loaded. */
    val dashboard: HostDashboardDto? = null,

    /** Earnings list. */
    val earnings: List<HostEarningDto> = emptyList(),

    /** Withdrawals ledger. */
    val withdrawals: List<WithdrawalDto> = emptyList(),

    val loading: Boolean = true,
    val error: String? = null,
)
