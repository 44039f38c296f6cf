package store

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import app.shop.ui.StoreUiState
import app.ui.screens.ComposeUtils

/** Top bar of the store: title, back arrow, and the coin balance pill that opens the top-up. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun StoreTopBar(onBack: () -> Unit, onTopUp: () -> Unit, uiState: StoreUiState) {
    TopAppBar(
        title = { Text("Store") },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
        },
        actions = { ComposeUtils.CoinPill(coins = uiState.balance, onClick = onTopUp) }
    )
}
