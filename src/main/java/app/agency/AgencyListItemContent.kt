/*
 * Builds the composable body of a lazy-list item and chooses by kind which header to draw. It
 * reads the matching UI state type out of an untyped State. The two callbacks go straight to
 * whichever header is shown, so what they mean depends on the kind. Because state.value is read
 * inside the composable lambda, the item recomposes when that state changes.
 */
package app.agency

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.screens.ComposeUtils
import app.vip.VipUiState
import wallet.WalletUiState
import wallet.balanceCard
import wallet.walletHeader
import app.theme.ThemeColors.walletBrush

/**
 * List item content: the agency membership section (kind 0), the VIP balance
 * card (kind 1) or the wallet header with its balance card.
 */
fun agencyListItemContent(
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
    state: State<*>,
    kind: Int,
): @Composable LazyItemScope.() -> Unit = {
    when (kind) {
        0 -> {
            // The caller must pair kind 0 with a State holding AgencyBrowseUiState. A mismatched
            // type throws ClassCastException during composition.
            AgencyIntroCard(
                (state.value as AgencyBrowseUiState).hasActiveMembership(),
                onFirstAction,
                onSecondAction,
            )
        }

        1 -> {
            ComposeUtils.VipHeader((state.value as VipUiState).balance, onFirstAction, onSecondAction)
        }

        else -> {
            // The rounded gradient box is the first child, so the column drawn after it overlaps
            // it from the top-start corner.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                // Gradient backdrop behind the header, rounded at the bottom.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(170.dp)
                        .clip(RoundedCornerShape(bottomStart = 32.dp, bottomEnd = 32.dp))
                        .background(walletBrush)
                )
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                    walletHeader(onFirstAction, onSecondAction)
                    // A null summary shows both balances as 0 instead of hiding the card, and the
                    // loading flag is passed on separately.
                    balanceCard(
                        (state.value as WalletUiState).summary?.coinBalance ?: 0L,
                        (state.value as WalletUiState).summary?.earningBalance ?: 0L,
                        (state.value as WalletUiState).loading,
                    )
                }
            }
        }
    }
}
