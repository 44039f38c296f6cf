package app.gift.sheet

import com.evmeto.live.data.remote.dto.CategoryDto
import com.evmeto.live.data.remote.dto.GiftDto

/**
 * State of the gift store panel (GiftStoreViewModel): the catalog, the balance, the picked gift
 * and quantity, and the outcome of the last send. [lastGift] and [receiverId] name the last gift
 * that went out and its last receiver; [error] is the message still to show.
 */
data class GiftScreenState(
    val gifts: List<GiftDto> = emptyList(),
    val categories: List<CategoryDto> = emptyList(),
    val balance: Long = 0L,
    val selectedSeat: Int? = null,
    val selectedGift: GiftDto? = null,
    val quantity: Int = 1,
    val loading: Boolean = false,
    val sending: Boolean = false,
    val error: String? = null,
    val lastGift: GiftDto? = null,
    val receiverId: Int? = null,
    /** The gift category filter; null shows every category. */
    val categoryId: Int? = null,
)
