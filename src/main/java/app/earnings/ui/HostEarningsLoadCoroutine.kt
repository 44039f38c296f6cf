/*
 * Fills the earnings dashboard state with three sequential repository calls, each applied through
 * an atomic copy-update so that fields set by earlier calls survive later ones.
 */
package app.earnings.ui

import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

/** Loads the dashboard, then page 1 of earnings and page 1 of withdrawals. */
suspend fun HostEarningsLoadCoroutine(viewModel: HostEarningsViewModel) {
    val dashboard = viewModel.repo.getDashboard()
    if (dashboard is ApiSuccess) {
        viewModel._state.update { it.copy(dashboard = dashboard.data) }
    }

    // Only the earnings result clears loading and sets or clears error; dashboard and withdrawal
    // failures leave the state as it was.
    val earnings = viewModel.repo.getEarnings(1)
    if (earnings is ApiSuccess) {
        viewModel._state.update { it.copy(earnings = earnings.data.data, loading = false, error = null) }
    } else if (earnings is ApiError) {
        viewModel._state.update { it.copy(loading = false, error = earnings.message) }
    }

    val withdrawals = viewModel.repo.getWithdrawals(1)
    if (withdrawals is ApiSuccess) {
        viewModel._state.update { it.copy(withdrawals = withdrawals.data.data) }
    }
}
