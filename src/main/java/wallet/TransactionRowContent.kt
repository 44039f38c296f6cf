/*
 * Defines two identical placeholder rows for lazy lists. Each draws a full-width LoadingIndicator
 * that is 56 dp tall, with 16 dp horizontal and 5 dp vertical padding and 16 dp rounded corners.
 * The Int item index is ignored, so every row looks the same.
 */
package wallet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.live.ui.LoadingIndicator

/** Placeholder row shown while a list is loading. */
val TransactionRowContent: @Composable LazyItemScope.(Int) -> Unit = {
    LoadingIndicator(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 5.dp).height(56.dp),
        RoundedCornerShape(16.dp),
    )
}

/**
 * Draws the same placeholder as TransactionRowContent; changing one leaves the other unchanged.
 */
val WalletEmptyStateContent: @Composable LazyItemScope.(Int) -> Unit = {
    LoadingIndicator(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 5.dp).height(56.dp),
        RoundedCornerShape(16.dp),
    )
}
