/*
 * Top-bar row contents that show the coin balance button for the gift store and the shop. Each
 * passes the screen's balance and action handler to the same button.
 */
package app.gift.sheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shop.ui.StoreUiState
import app.ui.screens.ComposeUtils.Companion.CoinPill as StoreBalanceButton

/**
 * The State is read inside the returned lambda, so a balance change recomposes the bar.
 */
internal fun PlainTopBar(
    onAction: () -> Unit,
    uiState: State<GiftStoreUiState>,
): @Composable RowScope.() -> Unit = {
    StoreBalanceButton(uiState.value.balance, onAction)

}

/**
 * Same as the gift store bar, but it takes the balance from the shop's state.
 */
internal fun StoreTopBar(
    onAction: () -> Unit,
    uiState: State<StoreUiState>,
): @Composable RowScope.() -> Unit = {
    StoreBalanceButton(uiState.value.balance, onAction)
}
