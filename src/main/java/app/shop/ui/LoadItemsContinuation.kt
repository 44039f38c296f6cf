/*
 * Fetches the store categories through safeApiCall and, only on success, copies them into the
 * shared state; on failure the state stays unchanged.
 */
package app.shop.ui

import app.network.safeApiCall
import app.remote.api.fetchStoreCall
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

internal suspend fun ShopViewModel.loadItems() {
    val result = safeApiCall { repository.fetchStoreCall() }

    if (result is ApiSuccess) {
        state.update {
            it.copy(
                categories = result.data
            )
        }
    }
}
