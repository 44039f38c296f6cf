/*
 * Placeholder cells for a loading gift grid. Each draws the loading indicator at 85% of the cell
 * width. They differ only in corner rounding, as a percent of the shape size, and ignore the index
 * argument.
 */
package app.gift.sheet

import app.live.ui.LoadingIndicator as GiftShimmerItem

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Rounded at 16 percent.
 */
internal val SmallGiftGridItemContent: @Composable LazyGridItemScope.(Int) -> Unit = {
    GiftShimmerItem(
        Modifier.fillMaxWidth(0.85f),
        RoundedCornerShape(16)
    )
}

/**
 * Rounded at 14 percent, a little squarer than the small variant.
 */
internal val CompactGiftGridItemContent: @Composable LazyGridItemScope.(Int) -> Unit = {
    GiftShimmerItem(
        Modifier.fillMaxWidth(0.85f),
        RoundedCornerShape(14)
    )
}
