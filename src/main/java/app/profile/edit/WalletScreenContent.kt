/*
 * Draws the profile and wallet screen from one snapshot of the settings UI state, picking exactly
 * one branch: a loading indicator, an error with retry, or the scrolling profile when a user is
 * present. Every click is forwarded to a constructor callback or to an action object built around
 * the view model, so the class holds no state of its own. Host users also get two wallet cards and
 * an action list whose rows are composable lambdas built per recomposition. If the state is
 * neither loading, in error, nor carrying a user, nothing is drawn.
 */
package app.profile.edit

import actions.ViewModelAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.components.ErrorState
import app.live.ui.LoadingIndicator
import app.live.ui.TierRow
import components.HeaderBackground
import components.ProfileHeader
import components.ProfileTopBar
import components.WalletCard
import components.withBackground
import extraicons.withdrawalIcon
import retry.RetryAction
import rows.ActionRow
import app.theme.AccentColor
import walleticons.topUpIcon

/**
 * Bundles the state holder, view model and every click callback so that Content can be called with
 * only the scaffold padding.
 */
class WalletScreenContent(
    private val uiStateHolder: State<SettingsUiState>,
    private val stateFlow: SettingsViewModel,
    private val contentMode: Int,
    private val onBackClick: () -> Unit,
    private val onSelectTab: () -> Unit,
    private val onCancelClick: () -> Unit,
    private val onPurchaseClick: () -> Unit,
    private val onMenuAction: Function2<*, *, *>,
    private val onTierClick: Function1<*, *>,
    private val scrollState: MutableState<Boolean>,
    private val onCoinsClick: () -> Unit,
    private val onEarningsClick: () -> Unit,
    private val onExploreClick: () -> Unit,
    private val onHistoryClick: () -> Unit,
    private val onSupportClick: () -> Unit,
    private val onSettingsClick: () -> Unit,
    private val onBonusClick: () -> Unit,
    private val onGiftClick: () -> Unit,
    private val onHelpClick: () -> Unit,
    private val onGamesClick: () -> Unit,
) {
    /**
     * Loading and error branches apply all of the given padding; the profile branch applies only
     * the bottom inset, so its header can start at the top edge.
     */
    @Composable
    fun Content(padding: PaddingValues) {

        val state = uiStateHolder.value
        // Branch order sets priority: loading hides any error or user, and an error hides a user
        // that is also present.
        when {
            state.loading -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding),
                ) {
                    LoadingIndicator()
                }
            }

            state.error != null -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding),
                ) {
                    val message = state.error!!
                    // Kept across recompositions and rebuilt only when stateFlow or contentMode
                    // changes, so ErrorState gets the same retry object while both stay equal.
                    val onRetry = remember(stateFlow, contentMode) { RetryAction(stateFlow, contentMode, 4) }
                    ErrorState(message = message, onRetry = onRetry)
                }
            }

            state.user != null -> {
                val user = state.user!!
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = padding.calculateBottomPadding())
                        .background(MaterialTheme.colorScheme.background)
                        .verticalScroll(rememberScrollState())
                ) {
                    Box(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        HeaderBackground(Modifier.fillMaxWidth().height(196.dp))
                        Column {
                            val isHost = state.isHost
                            // With no keys this StateAction is created once and kept, so a later
                            // change to scrollState does not rebuild it.
                            val onStateAction = remember { StateAction(scrollState, 0) }
                            ProfileTopBar(isHost, onSelectTab, onCancelClick, onStateAction, state.isMe)
                            // Pushes ProfileHeader 54dp below the top bar; both sit in the Box
                            // over the 196dp header background.
                            Spacer(modifier = Modifier.height(54.dp))

                            val isMe = state.isMe
                            val canSellCoins = state.canSellCoins
                            val tiers = state.tiers
                            // Both actions wrap the same view model and differ only in the number
                            // passed; they are rebuilt only when stateFlow changes.
                            val firstAction = remember(stateFlow) { ViewModelAction(stateFlow, 19) }
                            val secondAction = remember(stateFlow) { ViewModelAction(stateFlow, 20) }
                            // Keyed on the callback and user, so a new user value rebuilds all
                            // four; they differ only by the index 0 to 3 they carry.
                            val firstMenuAction = remember(onMenuAction, user) { UserMenuAction(onMenuAction, user, 0) }
                            val secondMenuAction = remember(onMenuAction, user) { UserMenuAction(onMenuAction, user, 1) }
                            val thirdMenuAction = remember(onMenuAction, user) { UserMenuAction(onMenuAction, user, 2) }
                            val fourthMenuAction = remember(onMenuAction, user) { UserMenuAction(onMenuAction, user, 3) }
                            ProfileHeader(
                                user,
                                state.isHost,
                                tiers,
                                isMe,
                                canSellCoins,
                                firstAction,
                                secondAction,
                                onPurchaseClick,
                                firstMenuAction,
                                secondMenuAction,
                                thirdMenuAction,
                                fourthMenuAction,
                                onTierClick
                            )
                        }
                    }

                    // Only true shows the wallet cards and action list; any other value ends the
                    // column with a single 24dp spacer.
                    if (state.isHost == true) {
                        Spacer(modifier = Modifier.height(14.dp))

                        // ─── WALLET CARDS ROW ───
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            // Each balance below is resolved on its own, so coins and earnings can
                            // come from different sources.
                            val walletBalance = state.wallet
                            val userWallet = user.wallet
                            // Falls back from the state wallet to the user's wallet, then to 0;
                            // e.g. state.wallet null and user wallet coins 50 gives 50, both
                            // missing gives 0.
                            val coinBalance =
                                walletBalance?.coinBalance ?: userWallet?.coinBalance ?: 0L
                            // Modifier.weight(1f) on both cards splits the row width equally after
                            // the 10dp gap.
                            WalletCard(
                                topUpIcon,
                                title = "Top Up",
                                amount = coinBalance,
                                subtitle = "coins to spend",
                                AccentColor,
                                Color(0xFF8B2BE2),
                                Modifier.weight(1f),
                                onClick = onCoinsClick
                            )

                            // Same fallback chain as coins, checked separately: a state wallet
                            // without an earning balance still lets the user's wallet value
                            // through.
                            val earningBalance =
                                walletBalance?.earningBalance ?: userWallet?.earningBalance ?: 0L
                            WalletCard(
                                withdrawalIcon,
                                title = "Withdrawal",
                                amount = earningBalance,
                                subtitle = "diamonds earned",
                                Color(0xFFF59E0B),
                                Color(0xFFEA580C),
                                Modifier.weight(1f),
                                onClick = onEarningsClick
                            )
                        }
                        Spacer(modifier = Modifier.height(16.dp))

                        // Routes the back callback to the section drawn for the user.
                        withBackground(user, onClick = onBackClick)
                        Spacer(modifier = Modifier.height(14.dp))

                        // ─── ACTION LIST ───

                        val parsed = buildList<@Composable (Modifier) -> Unit>(11) {
                            add { modifier -> ActionRow(onExploreClick, 7, modifier) }
                            add { modifier -> ActionRow(onHistoryClick, 8, modifier) }
                            add { modifier -> ActionRow(onGamesClick, 14, modifier) }
                            add { modifier -> ActionRow(onSupportClick, 9, modifier) }
                            // Both tier rows share onTierClick and differ only in the number
                            // passed.
                            add { modifier -> TierRow(1, onTierClick, modifier) }
                            add { modifier -> TierRow(2, onTierClick, modifier) }
                            add { modifier -> ActionRow(onSettingsClick, 10, modifier) }
                            // The bonus row is the only optional one. With it the list holds 11
                            // rows, matching the list capacity; without it, 10.
                            if (state.showBonus) {
                                add { modifier -> ActionRow(onBonusClick, 11, modifier) }
                            }
                            add { modifier -> ActionRow(onGiftClick, 12, modifier) }
                            add { modifier -> ActionRow(onHelpClick, 13, modifier) }
                            // The last row reuses onCancelClick, the same callback given to
                            // ProfileTopBar.
                            add { modifier -> ActionRow(onCancelClick, 6, modifier) }
                        }

                        // Modifier order matters: the 16dp outer padding comes before the shadow,
                        // the shadow is drawn before the clip so it is not cut off, and the inner
                        // padding comes after the background so it stays inside the surface.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .shadow(6.dp, RoundedCornerShape(24.dp))
                                .clip(RoundedCornerShape(24.dp))
                                .background(MaterialTheme.colorScheme.surface)
                                .padding(horizontal = 4.dp, vertical = 10.dp)
                        ) {
                            Text(
                                "Explore",
                                modifier = Modifier.padding(start = 12.dp, bottom = 4.dp),
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.titleSmall
                            )
                            // With 11 rows lastIndex is 10, so dividers follow indexes 0 to 9,
                            // giving 10 dividers; without the bonus row there are 9.
                            parsed.forEachIndexed { index, row ->
                                row(Modifier.fillMaxWidth())
                                // Divider between rows, none after the last one
                                if (index < parsed.lastIndex) {
                                    // The 62dp start inset keeps each divider from running under
                                    // the row's leading area, and 1dp height with half alpha keeps
                                    // it faint.
                                    Box(
                                        modifier = Modifier
                                            .padding(start = 62.dp, end = 12.dp)
                                            .fillMaxWidth()
                                            .height(1.dp)
                                            .background(MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
                                    )
                                }
                            }
                        }
                        // Bottom space for the host layout, replacing the 24dp spacer used when
                        // the wallet section is hidden.
                        Spacer(modifier = Modifier.height(28.dp))
                    } else {
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }
            }
        }
    }
}
