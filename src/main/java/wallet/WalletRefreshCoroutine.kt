/*
 * Loads the wallet summary and then the first transaction page, one after the other. Only the
 * summary result clears the loading and refreshing flags and sets or clears error; a failed
 * transaction load keeps the previous list.
 */
package wallet

import app.result.ApiError
import app.result.ApiLoading
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

suspend fun walletRefreshCoroutine(viewModel: WalletViewModel) {
    val repo = viewModel.repository
    when (val summary = repo.load()) {
        is ApiSuccess -> viewModel.uiState.update {
            it.copy(summary = summary.data, loading = false, refreshing = false, error = null)
        }
        is ApiError -> viewModel.uiState.update {
            it.copy(loading = false, refreshing = false, error = summary.message)
        }
        ApiLoading -> Unit
    }

    // Runs even when the summary failed, and page 1 replaces the list rather than appending to it.
    when (val feed = repo.load(1)) {
        is ApiSuccess -> viewModel.uiState.update { it.copy(transactions = feed.data.data) }
        is ApiError -> Unit
        ApiLoading -> Unit
    }
}
