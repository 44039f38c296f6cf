/*
 * Renders one of three parts of the transactions screen, chosen by an index fixed at construction:
 * an error view with retry, a loading row that fetches the next page, or the whole lazy list body.
 * It reads the UI state through a Compose State and calls back into TransactionsViewModel for
 * retry and paging. The invoke argument is only used by the body branch, where it must be
 * PaddingValues.
 */
package wallet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.ErrorState

class DepositItemContent private constructor(
    private val index: Int,
    private val viewModel: TransactionsViewModel,
    private val state: State<TransactionsUiState>
) {
    constructor(viewModel: TransactionsViewModel, state: State<TransactionsUiState>, index: Int) :
        this(index, viewModel, state)
    /**
     * The two-argument constructor fixes the index at 2, so it always renders the body branch.
     */
    constructor(state: State<TransactionsUiState>, viewModel: TransactionsViewModel) : this(2, viewModel, state)

    // Index 0 and 1 are list item contents, any other index is the screen body taking the scaffold padding.
    @Composable
    operator fun invoke(scopeOrPadding: Any?) {
        when (index) {
            0 -> {
                // Only invoke index 0 while error is non-null, because the !! throws otherwise.
                val error = state.value.error!!
                ErrorState(error, viewModel::retry)
            }
            1 -> {
                val page = state.value.page
                // Requests the next page whenever the loading item is shown for a new page
                LaunchedEffect(page) {
                    // The page is read from the view model's flow when the effect starts, so after
                    // page 3 has loaded this requests page 4.
                    viewModel.loadPage(viewModel.state.value.page + 1)
                }
                Box(
                    Modifier.fillMaxWidth().padding(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
            else -> {
                // Any other argument type throws ClassCastException here.
                val padding = scopeOrPadding as PaddingValues
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(padding),
                    contentPadding = PaddingValues(vertical = 8.dp)
                ) {
                    transactionItems(state, viewModel)
                }
            }
        }
    }
}
