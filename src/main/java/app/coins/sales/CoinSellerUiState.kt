package app.coins.sales

import com.evmeto.live.data.remote.dto.SimpleUserDto

/**
 * runUserLookup resets message to null once its snackbar has been dismissed.
 */
data class CoinSellerUiState(
    val isLoading: Boolean,
    val canSell: Boolean,
    val stock: Long,
    val query: String,
    val isSearching: Boolean,
    val searchResults: List<Any>?,
    val ledger: List<Any>,
    val selectedUser: SimpleUserDto?,
    val sending: Boolean,
    val sendError: String?,
    val message: String?,
)
