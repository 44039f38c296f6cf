/*
 * Equips or unequips one item based on its equippedNow flag, guarded by the same busyItemId lock
 * as purchases. Success clears the lock, sets a toast naming the item and calls onActionDone.
 * Failure clears the lock and shows the error message. The balance is never changed here.
 */
package app.shop.ui

import app.network.safeEmptyApiCall
import app.remote.api.purchaseItemCall
import app.remote.api.storeItemSubmitCoroutine
import app.result.ApiError
import app.result.ApiLoading
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.StoreItemDto
import kotlinx.coroutines.flow.update

internal suspend fun ShopViewModel.toggleEquip(item: StoreItemDto) {
    if (state.value.busyItemId != null) return
    state.update {
        it.copy(
            busyItemId = item.id
        )
    }
    // The direction comes from the item snapshot passed in: an item with equippedNow false is
    // equipped, giving a toast such as "Hat equipped".
    val equip = !item.equippedNow

    val result = if (equip) {
        safeEmptyApiCall { repository.purchaseItemCall(item.id) }
    } else {
        safeEmptyApiCall { repository.storeItemSubmitCoroutine(item.id) }
    }

    when (result) {
        is ApiSuccess -> {
            state.update {
                it.copy(
                    busyItemId = null,
                    toast = "${item.name}${if (equip) " equipped" else " removed"}"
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
