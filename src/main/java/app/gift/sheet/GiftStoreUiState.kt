/*
 * Gift store snapshot with the catalog, categories, chosen category, history, coin balance,
 * loading flag and error.
 */
package app.gift.sheet

import com.evmeto.live.data.remote.dto.CategoryDto
import com.evmeto.live.data.remote.dto.GiftDto
import com.evmeto.live.data.remote.dto.GiftHistoryDto

data class GiftStoreUiState(
    val gifts: List<GiftDto>,
    val categories: List<CategoryDto>,
    val selectedCategoryId: Int?,
    val history: List<GiftHistoryDto>,
    val balance: Long,
    val loading: Boolean,
    val error: String?,
)
