package app.coins.sales

import com.evmeto.live.data.remote.dto.SimpleUserDto

/**
 * runUserLookup resets toast to null once its snackbar has been dismissed.
 */
data class CoinSellerUiState(
    val loading: Boolean,
    val canSell: Boolean,
    val stock: Long,
    val query: String,
    val searching: Boolean,
    val results: List<Any>?,
    val ledger: List<Any>,
    val selected: SimpleUserDto?,
    val sending: Boolean,
    val sendError: String?,
    val toast: String?,
)
