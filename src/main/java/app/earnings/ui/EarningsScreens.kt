/*
 * Host-side Compose screens and the small pieces they are built from: the host application form,
 * money lines for a withdrawal quote, preset-amount chips, the withdrawal button and the earnings
 * screen. Each screen reads its view model's state flow through collectAsState, draws from that
 * snapshot and reports user actions through its callback parameters. formatMoney feeds MoneyLine,
 * which QuoteBreakdown stacks into gross, fee and net. HostEarningsScreen shows a loading spinner,
 * a full-screen error or a lazy list. The list holds the gradient dashboard card (using brush),
 * the diamond balance from WalletViewModel with a withdraw card, then the earnings and the
 * withdrawals.
 */
package app.earnings.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.FormError
import app.auth.CreatorFormContent
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope
import androidx.hilt.navigation.compose.hiltViewModel
import app.live.room.LiveScreenContent
import app.ui.components.PrimaryButton
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Brush
import app.theme.BrandGradientEnd
import app.theme.BrandGradientStart
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.text.font.FontWeight
import java.util.Locale
import androidx.compose.material3.HorizontalDivider
import com.evmeto.live.data.remote.dto.RedemptionQuoteDto
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.FilterChip
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Savings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.TopAppBar
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.format.formatCount
import app.live.ui.LoadingIndicator
import app.theme.AccentColor
import app.ui.components.EmptyState
import app.ui.components.ErrorState
import com.evmeto.live.data.remote.dto.HostDashboardDto
import com.evmeto.live.data.remote.dto.HostEarningDto
import com.evmeto.live.data.remote.dto.WithdrawalDto
import wallet.WalletViewModel

/**
 * Host application: the form of [CreatorFormContent] (a selfie, uploaded when taken, stage name,
 * bio and experience). A successful submission calls [onSubmitted].
 */
@Composable
fun RequestWithdrawalForm(onBack: () -> Unit, onSubmitted: () -> Unit, viewModel: HostProfileViewModel = hiltViewModel()) {
    // Kept as a State rather than unwrapped, because CreatorFormContent and the submitted effect
    // read the latest value from it.
    val uiState = viewModel.state.collectAsState()
    val state = uiState.value
    // These fields use remember, not rememberSaveable, so their text lasts only as long as this
    // composition.
    val stageName = remember { mutableStateOf("") }
    val bio = remember { mutableStateOf("") }
    val experience = remember { mutableStateOf("") }
    // The form sets this flag to true to ask for a selfie; the effect below turns the request into
    // a picker launch.
    val showSelfieCamera = remember { mutableStateOf(false) }
    // A null uri (the picker was cancelled) does nothing. Otherwise the upload runs in
    // viewModelScope, so it keeps going if this screen leaves composition.
    val pickSelfie = rememberLauncherForActivityResult(GetContent()) { uri ->
        uri?.let { viewModel.viewModelScope.launch { SelfieUploadCoroutine(viewModel, it) } }
    }
    // The form asks for the selfie through showSelfieCamera; the picker takes it.
    LaunchedEffect(showSelfieCamera.value) {
        if (showSelfieCamera.value) {
            // The flag is reset before launching so the next request flips it false→true again. If
            // it stayed true, a second request would not change the effect's key, and the picker
            // would not open again.
            showSelfieCamera.value = false
            pickSelfie.launch("image/*")
        }
    }
    // Keyed on state.submitted, so EnabledEffectCoroutine runs once when the screen is first
    // composed and again each time submitted changes value. It receives onSubmitted and the live
    // uiState.
    LaunchedEffect(state.submitted, EnabledEffectCoroutine(onSubmitted, uiState, null) as suspend CoroutineScope.() -> Unit)

    // Submit is enabled only when the stage name is not blank, a selfie URL exists, and neither an
    // upload nor a submission is in progress. Any form error shows in the bottom bar.
    Scaffold(topBar = { LiveScreenContent("Become a host", onBack) }, bottomBar = { FormError(state.error) }) { padding ->
        CreatorFormContent(
            padding,
            viewModel,
            stageName.value.isNotBlank() && state.selfieUrl != null && !state.uploading && !state.submitting,
            uiState,
            showSelfieCamera,
            stageName,
            bio,
            experience,
        )
    }
}

/** Brand gradient behind the headers of the host earnings and withdrawal screens. */
@JvmField
val brush: Brush = Brush.linearGradient(listOf(BrandGradientStart, BrandGradientEnd))

/** Rupee amount with two decimals, as the redemption quote's money fields are given. */
fun formatMoney(amount: Double): String = "₹" + String.format(Locale.US, "%,.2f", amount)

/** One label/amount line of a money breakdown; [emphasized] bolds it, [large] uses a bigger style. */
@Composable
fun MoneyLine(label: String, amount: Double, emphasized: Boolean = false, large: Boolean = false) {
    val style = if (large) MaterialTheme.typography.titleMedium else MaterialTheme.typography.bodyMedium
    val weight = if (emphasized) FontWeight.Bold else FontWeight.Normal
    Row(Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
        // The label takes all the spare width (weight 1f), which pushes the amount to the right
        // edge. Non-emphasized labels use the muted onSurfaceVariant colour.
        Text(
            label,
            Modifier.weight(1f),
            color = if (emphasized) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = weight,
            style = style,
        )
        // formatMoney uses Locale.US, so grouping and the decimal point do not depend on the
        // device locale: 1234.5 becomes "₹1,234.50".
        Text(formatMoney(amount), fontWeight = weight, style = style)
    }
}

/** The quote for the entered diamonds: gross amount, fee and what the host receives. */
@Composable
fun QuoteBreakdown(quote: RedemptionQuoteDto) {
    Column {
        MoneyLine("Amount", quote.grossMoney)
        MoneyLine("Fee", quote.feeMoney)
        // The divider separates the gross and fee lines from the net line below. The net line is
        // bold and larger.
        HorizontalDivider(Modifier.padding(vertical = 4.dp))
        MoneyLine("You receive", quote.netMoney, emphasized = true, large = true)
    }
}

/**
 * Quick-pick amounts as chips, each "label · amount"; the chip whose amount equals [amount] is
 * shown selected, and a tap hands its amount to [onSelect].
 */
@Composable
fun PresetAmountRow(presets: List<Pair<String, Long>>, amount: Long, onSelect: (Long) -> Unit) {
    // Every chip has weight 1f, so the presets share the row equally with 8 dp gaps between them.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // A chip is selected when its value equals amount. With presets ("Small", 100) and
        // ("Large", 500) and an amount of 500, only "Large · 500" is selected. An amount matching
        // no preset selects none, and duplicate values are selected together.
        presets.forEach { (label, value) ->
            FilterChip(
                selected = value == amount,
                onClick = { onSelect(value) },
                label = { Text("$label · $value") },
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/** The withdrawal request button; while [loading] it shows a spinner and takes no taps. */
@Composable
fun RequestButton(enabled: Boolean, loading: Boolean, onClick: () -> Unit) {
    PrimaryButton(
        text = "Request withdrawal",
        onClick = onClick,
        modifier = Modifier.padding(horizontal = 16.dp),
        enabled = enabled,
        loading = loading,
        icon = Icons.AutoMirrored.Filled.Send,
    )
}

/**
 * The host_earnings route: what the host earned today and this month, the diamond balance with the
 * way to withdraw it ([onWithdraw]), then the earnings and the withdrawals, newest first. "Tasks"
 * opens the host's rewards ([onTasks]).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HostEarningsScreen(
    onBack: () -> Unit,
    onWithdraw: () -> Unit,
    onTasks: () -> Unit,
    viewModel: HostEarningsViewModel = hiltViewModel(),
    wallet: WalletViewModel = hiltViewModel(),
) {
    // Reading .value here makes the screen recompose on every new state emitted by
    // HostEarningsViewModel.
    val state = viewModel.state.collectAsState().value
    // Stays null until the wallet summary has loaded; the balance line shows "…" until then.
    val balance = wallet.uiState.collectAsState().value.summary?.earningBalance
    Scaffold(
        topBar = {
            TopAppBar(
                title = { RewardsScreenSlot.earningsTitle() },
                navigationIcon = { IconButton(onClick = onBack) { RewardsScreenSlot.backToEarnings() } },
                actions = { TextButton(onClick = onTasks) { RewardsContent(3) } },
            )
        },
    ) { padding ->
        val error = state.error
        // The branches are checked in order, so loading wins even when data is already present. An
        // error replaces the list only when there are no earnings. With earnings loaded, an error
        // is not shown and the list stays.
        when {
            state.loading -> LoadingIndicator(Modifier.padding(padding))
            error != null && state.earnings.isEmpty() -> Column(Modifier.padding(padding)) { ErrorState(error) { viewModel.load() } }
            else -> LazyColumn(
                Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // The dashboard card appears only once the dashboard has loaded. The balance card
                // below it is always shown.
                state.dashboard?.let { dashboard -> item { HostDashboard(dashboard) } }
                item {
                    Column(Modifier.padding(horizontal = 16.dp)) {
                        Text("Diamond balance", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
                        // formatCount renders the balance once it is known.
                        Text(
                            "\uD83D\uDC8E " + (balance?.let { formatCount(it) } ?: "…"),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.headlineSmall,
                        )
                        Spacer(Modifier.height(8.dp))
                        ActionCard(Icons.Filled.AccountBalanceWallet, "Withdraw", onWithdraw)
                    }
                }
                item { EarningsSectionTitle { RewardsScreenSlot.earningsDetail() } }
                // With no earnings, an empty-state item takes the place of the rows. Each earning
                // row is keyed by its id, so rows keep their identity when the list changes.
                if (state.earnings.isEmpty()) {
                    item { EmptyState(Icons.Filled.Savings, "No earnings yet", "Gifts and rewards you receive show here.") }
                } else {
                    items(state.earnings, key = { it.id }) { EarningRow(it) }
                }
                // The withdrawals section, header included, is left out entirely when there are no
                // withdrawals.
                if (state.withdrawals.isNotEmpty()) {
                    item { EarningsSectionTitle { RewardsScreenSlot.withdrawalsTitle() } }
                    // Keys must be unique across the whole LazyColumn, so withdrawal keys carry a
                    // "w" prefix. An earning and a withdrawal that both have id 7 get distinct
                    // keys: 7 and "w7".
                    items(state.withdrawals, key = { "w" + it.id }) { WithdrawalRow(it) }
                }
            }
        }
    }
}

/** The dashboard's summary card: the coins earned today and this month, on the brand gradient. */
@Composable
fun HostDashboard(dashboard: HostDashboardDto) {
    // Modifier order matters here. The first padding is the outer margin, clip comes before
    // background so the gradient follows the rounded corners, and the last padding is inner
    // spacing on the gradient.
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp).clip(RoundedCornerShape(20.dp)).background(brush).padding(18.dp),
    ) {
        // Each stat has weight 1f, so "Today" and "This month" take equal halves of the card.
        DashboardStat("Today", dashboard.todayEarnings, Modifier.weight(1f))
        DashboardStat("This month", dashboard.monthEarnings, Modifier.weight(1f))
    }
}

@Composable
private fun DashboardStat(label: String, coins: Long, modifier: Modifier) {
    Column(modifier) {
        // The label is white at 80% alpha, so the full-white number under it stands out.
        Text(label, color = Color.White.copy(alpha = 0.8f), style = MaterialTheme.typography.labelMedium)
        Text(formatCount(coins), color = Color.White, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
    }
}

/** A full-width tappable card: [icon], [label] and a chevron; a tap runs [onClick]. */
@Composable
fun ActionCard(icon: ImageVector, label: String, onClick: () -> Unit) {
    // clickable comes after clip, so the ripple stays inside the rounded corners. It comes before
    // padding, so the padded area is tappable too.
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(MaterialTheme.colorScheme.surfaceVariant)
            .clickable(onClick = onClick).padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, Modifier.size(24.dp), tint = AccentColor)
        Spacer(Modifier.width(12.dp))
        // The label's weight pushes the chevron to the trailing edge.
        Text(label, Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

@Composable
private fun EarningsSectionTitle(title: @Composable () -> Unit) {
    Row(Modifier.padding(horizontal = 20.dp, vertical = 4.dp)) {
        // Whatever the title composable emits picks up bold titleSmall as its default text style.
        ProvideTextStyle(MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold), title)
    }
}

/** One earning: what it was for (its description, else its source), when, and the coins. */
@Composable
private fun EarningRow(earning: HostEarningDto) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            // Falls back to source when there is no description.
            Text(earning.description ?: earning.source, fontWeight = FontWeight.Medium)
            // Shows only the first ten characters of createdAt; a shorter string is shown whole,
            // and a null one adds no line.
            earning.createdAt?.let { Text(it.take(10), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall) }
        }
        Text("+" + formatCount(earning.amount), color = AccentColor, fontWeight = FontWeight.Bold)
    }
}

/** One withdrawal: the diamonds, the payout method and its status. */
@Composable
private fun WithdrawalRow(withdrawal: WithdrawalDto) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            // The method is uppercased with Locale.US, so "bank" shows as "BANK" on every device
            // locale.
            Text("\uD83D\uDC8E " + formatCount(withdrawal.amountCoins) + " · " + withdrawal.method.uppercase(Locale.US), fontWeight = FontWeight.Medium)
            withdrawal.createdAt?.let { Text(it.take(10), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall) }
        }
        // Only the first character is capitalised: "pending" becomes "Pending", and an empty
        // status stays empty.
        Text(withdrawal.status.replaceFirstChar { it.uppercase() }, style = MaterialTheme.typography.labelMedium)
    }
}
