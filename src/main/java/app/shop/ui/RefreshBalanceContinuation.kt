/*
 * Reloads the coin balance from seatRepository and, only on success, stores it in the UI state;
 * errors are ignored.
 */
package app.shop.ui

import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

internal suspend fun ShopViewModel.refreshBalance() {
    val result = seatRepository.load()

    if (result is ApiSuccess) {
        state.update {
            it.copy(
                balance = result.data.coinBalance
            )
        }
    }
}
