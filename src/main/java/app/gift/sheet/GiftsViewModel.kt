package app.gift.sheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.api.CatalogRepository
import app.remote.api.SeatRepository
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the gift store sheet/panel.
 *
 * Loads categories, the gifts of the selected category, the send history and the user's
 * coin balance one after another.
 *
 * @param gifts Repository for gift catalog data (gifts, categories, send history)
 * @param wallet Repository for wallet data (coin balance)
 */
class GiftsViewModel(
    private val gifts: CatalogRepository,
    private val wallet: SeatRepository,
) : ViewModel() {
    /**
     * The sheet starts in the loading state with a zero balance and no category selected, until
     * the first fetches finish.
     */
    private val state = MutableStateFlow(
        GiftStoreUiState(
            loading = true,
            categories = emptyList(),
            gifts = emptyList(),
            balance = 0L,
            selectedCategoryId = null,
            history = emptyList(),
            error = null,
        ),
    )
    val uiState: StateFlow<GiftStoreUiState> = state

    init {
        // The four requests run one after another in a single coroutine, so a slow request delays
        // every later one.
        viewModelScope.launch {
            // Load categories; a failure leaves the list empty
            val catResult = gifts.fetchCategories()
            if (catResult is ApiSuccess) {
                state.update { it.copy(categories = catResult.data) }
            }

            // Load gifts with optional category filter
            val giftsResult = gifts.fetchGifts(state.value.selectedCategoryId)
            if (giftsResult is ApiSuccess) {
                // Only the gifts request clears loading. A result that is neither ApiSuccess nor
                // ApiError leaves the spinner showing.
                state.update { it.copy(gifts = giftsResult.data, loading = false, error = null) }
            } else if (giftsResult is ApiError) {
                state.update { it.copy(loading = false, error = giftsResult.message) }
            }

            // Load send history
            val historyResult = gifts.fetchHistory()
            // A failed history or wallet request is ignored, so the empty list and the zero
            // balance stay in place.
            if (historyResult is ApiSuccess) {
                state.update { it.copy(history = historyResult.data.data) }
            }

            // Load balance from the wallet
            val walletResult = wallet.load()
            if (walletResult is ApiSuccess) {
                state.update { it.copy(balance = walletResult.data.coinBalance) }
            }
        }
    }
}
