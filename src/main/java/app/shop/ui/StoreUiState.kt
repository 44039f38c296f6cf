package app.shop.ui

import com.evmeto.live.data.remote.dto.StoreCategoryDto
import com.evmeto.live.data.remote.dto.StoreItemDto

/**
 * Immutable snapshot of the shop screen, changed only through copy inside state.update; busyItemId
 * also blocks overlapping item actions.
 */
internal data class StoreUiState(
    val items: List<StoreItemDto>,
    val categories: List<StoreCategoryDto>,
    val tab: StoreTab,
    val type: String?,
    val categoryId: Int?,
    val balance: Long,
    val loading: Boolean,
    val busyItemId: Int?,
    val error: String?,
    val toast: String?
)
