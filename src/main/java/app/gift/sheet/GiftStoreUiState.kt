package app.gift.sheet

import com.evmeto.live.data.remote.dto.GiftDto

/**
 * No defaults: every field must be supplied when constructing.
 */
data class GiftStoreUiState(
    val gifts: List<GiftDto>,
    val categories: List<CategoryDto>,
    val selectedCategoryId: Int?,
    val history: List<GiftHistoryDto>,
    val balance: Long,
    val loading: Boolean,
    val error: String?,
)
