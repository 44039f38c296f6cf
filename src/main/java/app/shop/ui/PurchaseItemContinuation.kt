/*
 * Buys one store item, using busyItemId in the shared state as a lock so that only one purchase or
 * equip toggle runs at a time. On success the balance is replaced with the server's new balance
 * and a toast is set, and only then does onActionDone run. On error the lock is cleared and the
 * message is shown as the toast.
 */
package app.shop.ui

import app.network.safeApiCall
import app.remote.api.storeItemPurchaseCoroutine
import app.result.ApiError
import app.result.ApiLoading
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.StoreItemDto
import kotlinx.coroutines.flow.update

internal suspend fun ShopViewModel.purchaseItem(item: StoreItemDto) {
    // Returns at once if any item, not just this one, is busy.
    if (state.value.busyItemId != null) return
    state.update {
        it.copy(
            busyItemId = item.id
        )
    }
    val result = safeApiCall { repository.storeItemPurchaseCoroutine(item.id) }

    when (result) {
        is ApiSuccess -> {
            state.update {
                it.copy(
                    balance = result.data.newBalance,
                    busyItemId = null,
                    toast = "${item.name} is yours!"
                )
            }
            onActionDone()
        }

        ApiLoading -> {}

        is ApiError -> {
            state.update {
                it.copy(
                    busyItemId = null,
                    toast = result.message
                )
            }
        }
    }
}
