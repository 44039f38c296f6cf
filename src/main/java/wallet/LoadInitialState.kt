package wallet

import app.result.ApiError
import app.result.ApiLoading
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

/**
 * Loads the UPI deposit details with their coin packages, then the wallet balance. A failed info
 * load ends loading with its message; the balance keeps its value unless its load succeeds.
 */
suspend fun loadInitialState(viewModel: DepositViewModel) {
    viewModel.uiState.update { it.copy(loading = true, error = null) }
    when (val result = viewModel.depositRepository.fetchInfo()) {
        is ApiSuccess -> viewModel.uiState.update { it.copy(info = result.data, loading = false) }
        is ApiError -> viewModel.uiState.update { it.copy(loading = false, error = result.message) }
        ApiLoading -> Unit
    }
    walletBalanceSync(viewModel)
}
