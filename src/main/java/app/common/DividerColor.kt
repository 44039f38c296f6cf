/*
 * Shows the wallet's transactions screen. It collects TransactionsViewModel's state and hands the
 * State object and the view model to DepositItemContent. The result is drawn inside a Scaffold
 * with a back bar.
 */
package app.common

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.live.room.LiveScreenContent
import wallet.DepositItemContent
import wallet.TransactionsViewModel

object DividerColor {
    /** The wallet's transactions screen: the paged list of [DepositItemContent] under a back bar. */
    @Composable
    fun BackNavigableScreen(onBack: () -> Unit, viewModel: TransactionsViewModel = hiltViewModel()) {
        val state = viewModel.state.collectAsState()
        // The remember is keyed on the State object and the view model, not on the current value.
        // The body lambda is built once and reads fresh values through the State when it runs.
        val body = remember(state, viewModel) { DepositItemContent(state, viewModel) }
        // The Scaffold's padding is passed to the body, so its content does not sit under the top
        // bar.
        Scaffold(topBar = { LiveScreenContent("Transactions", onBack) }) { padding -> body(padding) }
    }
}
