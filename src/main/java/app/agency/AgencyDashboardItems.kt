/*
 * Draws one of eleven small UI blocks, chosen by kind, from a State whose value must be that
 * block's UI-state type. The blocks serve agency apply, manager and browse screens, delete-account
 * and new-ticket buttons, the home empty list, the host rewards ladder, chat history loading and
 * wallet totals. The class is itself a Function3, so it can be passed wherever lazy items or slot
 * lambdas expect one. invoke forwards to a composable lambda that calls Items, which reads
 * state.value while composing.
 */
package app.agency

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.TrendingDown
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.earnings.ui.HostRewardsUiState
import app.home.HomeUiState
import app.chat.ChatUiState
import app.support.NewTicketUiState
import app.deleteaccount.DeleteAccountUiState
import app.rewards.RewardLadder
import app.ui.components.EmptyState
import app.ui.components.SectionHeader
import app.ui.icons.liveRoomsIcon
import app.theme.ThemeColors
import wallet.WalletUiState
import wallet.statTile
import app.composition.composableAs

// Shared content blocks for buttons and lazy-list items across several screens; [kind] picks the block.
class AgencyDashboardItems(private val state: State<*>, private val kind: Int) : Function3<Any?, Composer, Int, Unit> {

    // Lazy lists and composable lambdas call it as a plain Function3 (item scope, composer,
    // changed), so the content runs as a composable lambda invoked through that form.
    private val content: @Composable (Any?) -> Unit = { Items() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        composableAs<Function3<Any?, Composer, Int, Unit>>(content).invoke(scope, composer, changed)
    }

    @Composable
    private fun Items() {
        // Plain Modifier base, shared by the branches that add padding or size.
        val modifier = Modifier
        // Kinds 0–9 pick fixed blocks, and any other value, negative or above 9, falls to the
        // wallet row. Each branch casts state.value to its own type, so pairing a kind with a
        // state of another type throws ClassCastException.
        when (kind) {
            // Agency application: logo picker button label
            0 -> Text(if ((state.value as AgencyApplyUiState).logoUrl == null) "Add logo (optional)" else "Change logo")
            // The title counts the hosts list, so an empty list shows Hosts (0).
            1 -> SectionHeader("Hosts (${(state.value as AgencyManagerUiState).hosts.size})")
            2 -> Text(
                "Applications via your link (${(state.value as AgencyManagerUiState).subApplications.size})",
                modifier = modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelLarge,
            )
            3 -> {
                // Example: level null and agency commissionPct 10 give rate 10. If all three are
                // null, CommissionCard receives null for both arguments.
                val m = state.value as AgencyManagerUiState
                // Level summary wins, then the agency itself, then the invited-agencies data
                val rate = m.level?.commissionPct ?: m.agency?.commissionPct ?: m.invitedAgencies?.commissionPct
                CommissionCard(rate, m.level)
            }
            // The invite count goes to SectionHeader as a separate argument instead of inside the
            // title, unlike the hosts header.
            4 -> SectionHeader("📩  Invitations", (state.value as AgencyBrowseUiState).invites.size)
            // Delete-account button content
            5 -> {
                val m = state.value as DeleteAccountUiState
                // While busy, an 18 dp spinner replaces the label.
                if (m.busy)
                    CircularProgressIndicator(
                        modifier = modifier.size(18.dp),
                        color = MaterialTheme.colorScheme.onError,
                        strokeWidth = 2.dp,
                    )
                else
                    Text("Delete my account", fontWeight = FontWeight.SemiBold)
            }
            // Home: empty live-room list, hint depends on the selected tab
            6 -> EmptyState(
                liveRoomsIcon(),
                "No live rooms right now",
                when ((state.value as HomeUiState).tab.ordinal) {
                    0 -> "Follow some hosts and their streams show up here."
                    3 -> "Nobody nearby is streaming yet."
                    else -> "Pull down to refresh and check again."
                },
            )
            7 -> RewardLadder((state.value as HostRewardsUiState).ladder)
            // The label switches to Loading… while an older page loads, and no spinner is shown.
            8 -> Text(if ((state.value as ChatUiState).loadingMore) "Loading…" else "Load older messages")
            // New-ticket submit button content
            9 -> {
                val m = state.value as NewTicketUiState
                // Same pattern as kind 5, but the spinner is white.
                if (m.sending)
                    CircularProgressIndicator(
                        modifier = modifier.size(18.dp),
                        color = Color.White,
                        strokeWidth = 2.dp,
                    )
                else
                    Text("Send ticket", fontWeight = FontWeight.SemiBold)
            }
            // Wallet: spent / earned totals side by side
            else -> Row(
                modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // A null summary shows 0 for both totals. weight(1f) on each tile splits the
                // remaining row width equally after the 12 dp gap.
                statTile(
                    "Total spent",
                    (state.value as WalletUiState).summary?.totalSpent ?: 0L,
                    Icons.AutoMirrored.Filled.TrendingDown,
                    ThemeColors.walletBrush,
                    Modifier.weight(1f),
                )
                statTile(
                    "Total earned",
                    (state.value as WalletUiState).summary?.totalEarned ?: 0L,
                    Icons.AutoMirrored.Filled.TrendingUp,
                    ThemeColors.tangoPink,
                    Modifier.weight(1f),
                )
            }
        }
    }
}
