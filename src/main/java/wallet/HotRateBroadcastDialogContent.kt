package wallet

import androidx.compose.runtime.Composable

/**
 * The wallet list's hot-rate item. Nothing in the tree says what it shows (only
 * `hotRateDialogItem` names it, and nothing draws that item), so it draws nothing.
 */
@Composable
fun HotRateBroadcastDialogContent() {
}
