/*
 * Drives the gift screen from a catalog repository for gifts and a seat repository for the coin
 * balance. Construction starts a load, and selecting a seat or calling load repeats it. Selecting
 * a category runs its own cancellable fetch. Sending goes through the de-duplicated receivers one
 * at a time and folds the outcome into one state update.
 */
package app.gift.sheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.api.CatalogRepository
import app.remote.api.SeatRepository
import app.result.ApiError
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.GiftDto
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GiftStoreViewModel(
    private val gifts: CatalogRepository,
    private val wallet: SeatRepository,
) : ViewModel() {

    /**
     * Starts with quantity 1 and loading true, since init begins a fetch at once.
     */
    private val _state = MutableStateFlow(
        GiftScreenState(
            quantity = 1,
            loading = true
        )
    )

    val uiState: StateFlow<GiftScreenState> = _state

    private var categoryJob: Job? = null

    init {
        loadGifts()
    }

    fun clearError() {
        _state.update { it.copy(error = null, lastGift = null) }
    }

    /**
     * The balance fetch runs as a child coroutine alongside the catalog fetch, so neither waits
     * for the other.
     */
    private fun loadGifts() = viewModelScope.launch {
        launch {
            when (val s = wallet.load()) {
                is ApiSuccess -> {
                    val bal = s.data.coinBalance
                    _state.update { it.copy(balance = bal) }
                }
                else -> {
                    // keep existing balance; don't clear it
                }
            }
        }
        // The category is read once at start: null uses load, otherwise only that category's gifts
        // are fetched.
        val categoryId = _state.value.categoryId
        when (val result = if (categoryId == null) gifts.load() else gifts.fetchGifts(categoryId)) {
            is ApiSuccess -> {
                // Only success or error clears loading; any other result leaves the flag as it
                // was.
                _state.update {
                    it.copy(
                        loading = false,
                        gifts = result.data,
                        error = null
                    )
                }
            }
            is ApiError -> {
                _state.update {
                    it.copy(
                        loading = false,
                        error = result.message
                    )
                }
            }
            else -> Unit
        }
    }

    fun selectSeat(seat: Int?) {
        _state.update {
            it.copy(
                selectedSeat = seat,
                loading = true
            )
        }
        loadGifts()
    }

    fun selectGift(gift: GiftDto) {
        _state.update {
            it.copy(selectedGift = gift)
        }
    }

    /** Filters the gift list by [categoryId]; null loads every gift again. */
    fun selectCategory(categoryId: Int?) {
        _state.update { it.copy(categoryId = categoryId, loading = true) }
        // Cancelling the earlier fetch stops a slower, older response from overwriting the newer
        // category's gifts.
        categoryJob?.cancel()
        categoryJob = viewModelScope.launch {
            when (val result = gifts.fetchGifts(categoryId)) {
                is ApiSuccess -> _state.update { it.copy(loading = false, gifts = result.data, error = null) }
                is ApiError -> _state.update { it.copy(loading = false, error = result.message) }
                else -> Unit
            }
        }
    }

    /** Reloads the balance and the catalog. */
    fun load() = loadGifts()

    fun sendGift(receiverIds: List<Int>, seatNumber: Int?, seatOffset: Int?) {
        // Without a selected gift or with no receivers, nothing changes and sending stays false.
        val gift = _state.value.selectedGift ?: return
        // toSet keeps first-seen order, so [7, 9, 7, 11] becomes [7, 9, 11].
        val targets = receiverIds.toSet().toList() // de-dupe
        if (targets.isEmpty()) return

        _state.update { it.copy(sending = true, error = null) }

        viewModelScope.launch {
            var sentCount = 0
            // Starts from the current balance, so it stays unchanged if no send succeeds.
            var latestBalance = _state.value.balance
            var errorMessage: String? = null

            for (receiverId in targets) {
                when (val result = gifts.sendGift(
                    gift.id,
                    receiverId,
                    _state.value.quantity,
                    seatNumber,
                    seatOffset
                )) {
                    is ApiSuccess -> {
                        sentCount += 1
                        // Each success replaces the balance with the newBalance that send
                        // reported.
                        latestBalance = result.data.newBalance
                    }
                    is ApiError -> {
                        // stop on first error
                        errorMessage = result.message
                        // No later receiver is tried after an error; a result that is neither
                        // success nor error neither counts nor stops the loop.
                        break
                    }
                    else -> Unit
                }
            }

            // With targets [7, 9, 11] and a failure on 11, sentCount is 2, receiverId is 9 and
            // lastGift becomes the gift; with no success, getOrNull(-1) makes receiverId null.
            _state.update {
                it.copy(
                    sending = false,
                    balance = latestBalance,
                    error = errorMessage?.let { msg ->
                        when {
                            // A failure on the first receiver shows the repository's message
                            // unchanged.
                            sentCount == 0 -> msg
                            else -> "Sent to $sentCount of ${targets.size} — $msg"
                        }
                    },
                    lastGift = if (sentCount > 0) gift else it.lastGift,
                    receiverId = targets.getOrNull(sentCount - 1)
                )
            }
        }
    }

    fun setQuantity(qty: Int) {
        // Clamps to 1..999, so 0 becomes 1 and 1500 becomes 999.
        _state.update { it.copy(quantity = qty.coerceIn(1, 999)) }
    }


    /** Forgets the last gift sent, once the screen has shown it, so the next send is seen as new. */
    fun consumeLastSentGift() {
        _state.update { it.copy(lastGift = null) }
    }
}
