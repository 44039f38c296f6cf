package app.shop.ui

import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

internal suspend fun ShopViewModel.loadTab() {
    // The old error is cleared before the request, so it does not show alongside the spinner.
    state.update {
        it.copy(
            loading = true,
            error = null
        )
    }
    // Tab and filters are read after that update, so the request uses the current selection.
    val current = state.value

    val result = when (current.tab) {
        StoreTab.SHOP -> {
            safeApiCall(
                SendGiftCall(
                    repository = repository,
                    type = current.type,
                    categoryId = current.categoryId,
                    null
                )
            )
        }

        StoreTab.MINE -> {
            safeApiCall(StringArgCoroutine(repository, current.type, null))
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

        is ApiError -> {
            // On error, the previous items stay listed. Only loading and error change.
            state.update {
                it.copy(
                    loading = false,
                    error = result.message
                )
            }
        }
    }
}
