/*
 * Groups several screens and pieces in one object. RankingScreen and HostLadderCard both draw
 * HostLadderDto data: the screen picks the rank or level ladder out of WithdrawViewModel's state
 * and lists every step, while the card condenses one ladder into a summary. ProfileScreen hands
 * the follow-list route to FollowListContent, reloading its view model whenever the user or tab
 * changes before its state is collected. Both screens use LiveScreenContent as the top bar, wired
 * to their back callback.
 */
package app.host.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.earnings.ui.WithdrawViewModel
import app.live.room.LiveScreenContent
import app.live.ui.LoadingIndicator
import app.ui.components.ErrorState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.format.formatCount
import app.theme.BrandGradientEnd
import app.theme.BrandGradientStart
import com.evmeto.live.data.remote.dto.HostLadderDto
import app.profile.edit.FollowListContent
import app.profile.edit.FollowListViewModel
import app.earnings.ui.ProgressFractionSupplier

object UiUtils {
    /** A set of [element] alone. */
    @JvmStatic
    fun <T> singletonSet(element: T): Set<T> = setOf(element)

    /**
     * Host tiers: the "rank" ladder when [kind] is "rank", otherwise the "level" ladder, with the
     * host's coins, progress to the next step and every step of the ladder.
     */
    @Composable
    fun RankingScreen(kind: String, onBack: () -> Unit, viewModel: WithdrawViewModel = hiltViewModel()) {
        // Collecting the view model's state here makes the screen recompose on every state change.
        val state by viewModel.uiState.collectAsState()
        // Only the exact string "rank" picks the rank ladder; any other value, including "Rank" or
        // an empty string, shows the level ladder.
        val isRank = kind == "rank"
        Scaffold(topBar = { LiveScreenContent(if (isRank) "Host rank" else "Host level", onBack) }) { padding ->
            val tiers = state.tiers
            val error = state.error
            when {
                // The spinner shows only while nothing has loaded yet. Once tiers exist, a later
                // reload keeps the list on screen instead.
                tiers == null && state.loading -> LoadingIndicator(Modifier.padding(padding))
                // This branch runs with no tiers and no load in progress. A null error falls back
                // to fixed text, and retry calls viewModel.load. An error that arrives while older
                // tiers exist is not shown.
                tiers == null -> Column(Modifier.padding(padding)) { ErrorState(error ?: "Could not load tiers", viewModel::load) }
                else -> {
                    val ladder = if (isRank) tiers.rank else tiers.level
                    LazyColumn(
                        Modifier.fillMaxSize().padding(padding),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        // The summary is the first lazy item, so it scrolls away together with the
                        // steps.
                        item {
                            Column {
                                Text(ladder.current?.name ?: "No tier yet", style = MaterialTheme.typography.titleLarge)
                                // Coins are printed raw here, unlike the card's formatCount. The
                                // period is added after a middle dot only when present, so no
                                // period gives just "1200 coins".
                                Text("${ladder.coins} coins" + (ladder.period?.let { " · $it" } ?: ""))
                                // The bar and the next-step line need a non-null next step; unlike
                                // the card, isTop is not checked here.
                                ladder.next?.let { next ->
                                    LinearProgressIndicator(
                                        progress = { ladder.progressPct.coerceIn(0, 100) / 100f },
                                        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                                    )
                                    Text("Next: ${next.name}" + (next.coinsNeeded?.let { " ($it coins to go)" } ?: ""))
                                }
                            }
                        }
                        // An empty step list yields a single placeholder item instead of no rows.
                        if (ladder.steps.isEmpty()) {
                            item { Text("No tiers yet") }
                        } else {
                            // Step ids serve as item keys and must be unique within the ladder,
                            // because LazyColumn rejects duplicate keys.
                            items(ladder.steps, key = { it.id }) { step ->
                                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                                    Text(
                                        step.name,
                                        Modifier.weight(1f),
                                        fontWeight = if (step.isCurrent) FontWeight.Bold else FontWeight.Normal,
                                        color = if (step.reached) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                                    )
                                    Text("${step.requiredCoins} coins")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** A user's VIP badge text at [fontSizeSp]; nothing when the user has no badge. */
    @Composable
    fun vipBadge(badge: String?, fontSizeSp: Float, modifier: Modifier = Modifier) {
        // A null, empty or whitespace-only badge emits nothing at all, not an empty Text.
        if (badge.isNullOrBlank()) return
        Text(badge, modifier = modifier, fontSize = fontSizeSp.sp)
    }

    /**
     * The "follow_list/{userId}/{tab}" route: [FollowListContent] for [userId]'s followers, following, friends or
     * visitors ([tab]); a tap on a user hands their id to [onOpenProfile].
     */
    @JvmStatic
    @Composable
    fun ProfileScreen(
        userId: Int,
        tab: String,
        onBack: () -> Unit,
        onOpenProfile: (Int) -> Unit,
        viewModel: FollowListViewModel = hiltViewModel(),
    ) {
        // Keyed on userId and tab, so reload runs on first composition and again whenever either
        // changes, and any running effect is cancelled first.
        LaunchedEffect(userId, tab) { viewModel.reload(userId, tab) }
        val uiState = viewModel.state.collectAsState()
        // The title is the tab with its first character upper-cased, e.g. "followers" becomes
        // "Followers".
        Scaffold(topBar = { LiveScreenContent(tab.replaceFirstChar { it.uppercase() }, onBack) }) { padding ->
            FollowListContent(padding, viewModel, userId, tab, uiState) { onOpenProfile(it.id) }
        }
    }

    /**
     * Summary card of a host tier ladder: the current tier, the host's coins in the period and the
     * progress to the next tier (or that the top is reached). A [selected] card is drawn on the brand
     * gradient.
     */
    @JvmStatic
    @Composable
    fun HostLadderCard(ladder: HostLadderDto, selected: Boolean, modifier: Modifier = Modifier) {
        // Text is white on the selected gradient and the theme's onSurface colour otherwise.
        val content = if (selected) Color.White else MaterialTheme.colorScheme.onSurface
        val background = if (selected) {
            Brush.linearGradient(listOf(BrandGradientStart, BrandGradientEnd))
        } else {
            // The unselected card uses a two-stop gradient of one colour, so both branches produce
            // a Brush for the single background call.
            Brush.linearGradient(listOf(MaterialTheme.colorScheme.surfaceVariant, MaterialTheme.colorScheme.surfaceVariant))
        }
        Column(
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(18.dp))
                .background(background)
                .padding(16.dp),
        ) {
            Text(
                ladder.current?.name ?: "No tier yet",
                color = content,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
            Text(
                "${formatCount(ladder.coins)} coins" + (ladder.period?.let { " · $it" } ?: ""),
                color = content.copy(alpha = 0.8f),
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(10.dp))
            val next = ladder.next
            // Reading next into a local val lets the else branch use it as non-null. Either the
            // ladder's isTop flag or a missing next step shows the top-tier text.
            if (ladder.isTop || next == null) {
                Text("Top tier reached", color = content, fontWeight = FontWeight.SemiBold)
            } else {
                // The bar's fraction comes from ProgressFractionSupplier built over this ladder,
                // passed as the lambda the indicator takes.
                LinearProgressIndicator(
                    progress = ProgressFractionSupplier(ladder, 0) as () -> Float,
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(Modifier.height(6.dp))
                // The coins-to-go part is added only when coinsNeeded is non-null, shortened by
                // formatCount.
                Text(
                    "Next: ${next.name}" + (next.coinsNeeded?.let { " (${formatCount(it)} coins to go)" } ?: ""),
                    color = content,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // The period end is printed as the DTO gives it, and only when present.
            ladder.periodEndsAt?.let {
                Text("Period ends $it", color = content.copy(alpha = 0.7f), style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}
