/*
 * Keeps composable lambdas for lazy list items and a row slot. Two empty-state items share the
 * transactions icon but show different texts. The others are a 10 dp spacer, a Done label for a
 * RowScope slot, and an item that shows HotRateBroadcastDialogContent. Each top-level val is a
 * single lambda instance, so every call site receives the same object.
 */
package wallet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.live.ui.WalletEmptyState
import icons.transactionsIcon

internal val emptyTransactionsItem: @Composable LazyItemScope.() -> Unit = {
    WalletEmptyState(
        icon = transactionsIcon,
        title = "No transactions yet",
        message = "Coins you spend or earn will be listed here.",
    )
}

internal val doneButton: @Composable RowScope.() -> Unit = {
    Text("Done")
}

internal val emptyActivityItem: @Composable LazyItemScope.() -> Unit = {
    WalletEmptyState(
        icon = transactionsIcon,
        title = "No activity yet",
        message = "Your coin transactions will appear here.",
    )
}

internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(10.dp))
}

internal val hotRateDialogItem: @Composable LazyItemScope.() -> Unit = {
    HotRateBroadcastDialogContent()
}
