package app.coins.sales

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

// Shows the pending toast, then clears it from the state.
suspend fun runUserLookup(
    stateHolder: State<CoinSellerUiState>,
    snackbarHostState: SnackbarHostState,
    viewModel: CoinSalesViewModel,
) {
    // A null toast means there is nothing to show.
    val query = stateHolder.value.message ?: return
    snackbarHostState.showSnackbar(query)
    // showSnackbar suspends until dismissed, so the toast stays set while it is visible.
    viewModel._state.update { it.copy(message = null) }
}
