package wallet

import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

/**
 * Reloads the submitted deposit so its review status is the server's, then the wallet balance.
 * A failed reload keeps the deposit as the submit returned it.
 */
suspend fun depositSync(viewModel: DepositViewModel, depositId: Int) {
    val result = viewModel.depositRepository.fetchDeposit(depositId)
    if (result is ApiSuccess) {
        viewModel.uiState.update { it.copy(submitted = result.data) }
    }
    walletBalanceSync(viewModel)
}
