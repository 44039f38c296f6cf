/*
 * Reloads the item list for the current tab. It first sets loading and clears any old error, then
 * picks the request by tab, and finally writes either the items or the error message back while
 * clearing loading.
 */
package app.shop.ui

import app.network.safeApiCall
import app.remote.api.sendGiftCall
import app.remote.api.stringArgCoroutine
import app.result.ApiError
import app.result.ApiLoading
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

internal suspend fun ShopViewModel.loadTab() {
    state.update {
        it.copy(
            loading = true,
            error = null
        )
    }
    val current = state.value

    // The SHOP tab filters by both type and categoryId, while MINE sends only the type.
    val result = when (current.tab) {
        StoreTab.SHOP -> {
            safeApiCall { repository.sendGiftCall(current.type, current.categoryId) }
        }

        StoreTab.MINE -> {
            safeApiCall { repository.stringArgCoroutine(current.type) }
        }
    }

    when (result) {
        is ApiSuccess -> {
            state.update {
                it.copy(
                    items = result.data,
                    loading = false
                )
            }
        }

        // ApiLoading leaves loading set to true, because only success or error clears it.
        ApiLoading -> {}

        is ApiError -> {
            state.update {
                it.copy(
                    loading = false,
                    error = result.message
                )
            }
        }
    }
}
