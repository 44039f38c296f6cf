/*
 * Fetches the wallet and copies its coin balance into the deposit state; an error or a loading
 * result leaves the previous balance in place.
 */
package wallet

import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

suspend fun walletBalanceSync(viewModel: DepositViewModel) {
    val result = viewModel.walletRepository.load()
    if (result is ApiSuccess) {
        viewModel.uiState.update { it.copy(balance = result.data.coinBalance) }
    }
}
