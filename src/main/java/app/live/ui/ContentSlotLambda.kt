/*
 * Renders one of twenty-three small Compose bodies, chosen by the fixed caseIndex, from two
 * captured values: receiver and state. The host calls invoke with a scope, composer and changed
 * flags, which go straight into the content lambda and then into show. show switches on caseIndex,
 * casts receiver, state and sometimes scope to the types that case expects, and emits banners,
 * chips, settings rows, retry panels or list footers. Click handlers are wrapped in remember so
 * they persist across recompositions, and most of them call a view model or write to a
 * MutableState that the caller owns.
 */
package app.live.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Help
import androidx.compose.material.icons.filled.PrivacyTip
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.agency.AgencyMembershipCard
import app.agency.AgencyUiState
import app.agency.AgencyViewModel
import app.agency.JoinAgencyForm
import app.live.ui2.CylaRaCard
import app.beauty.BeautySettings
import app.beauty.BeautyViewModel
import app.beauty.GlowPresets
import app.chat.ChatUiState
import app.chat.ChatViewModel
import app.chat.ConversationsUiState
import app.chat.ConversationsViewModel
import app.live.ui2.SectionHeader
import app.coinseller.CoinSellerContent
import app.coins.sales.CoinSellerUiState
import app.coinseller.CoinSellerViewModel
import app.common.InfoCard
import app.common.StatusBanner
import app.common.StoreCategoryChip
import app.gifts.GiftCategoryChip
import app.gift.sheet.GiftScreenState
import app.gift.sheet.GiftStoreUiState
import app.gift.sheet.GiftStoreViewModel
import app.home.HomeUiState
import app.home.HomeViewModel
import notifications.NotificationsUiState
import app.notifications.NotificationsViewModel
import app.datastore.ThemeMode
import app.profile.edit.FollowListUiState
import app.profile.edit.FollowListViewModel
import app.settings.GradientIcon
import app.settings.SelectedGradient
import app.settings.SettingsDivider
import app.settings.SettingsRow
import app.shop.ShopUiState
import app.shop.ShopViewModel
import app.theme.AccentColor
import app.ui.components.EmptyState
import appearance.AppearanceSettings
import app.wallet.TopUpRequestCard
import app.wallet.TopUpRequestsUiState
import app.wallet.TopUpRequestsViewModel
import wallet.WalletUiState
import wallet.WalletViewModel
import app.withdraw.WithdrawMethodRow
import com.evmeto.live.data.remote.dto.AgencyMembershipDto
import com.evmeto.live.data.remote.dto.CylaRaDto
import com.evmeto.live.data.remote.dto.SupportTicketDto
import com.evmeto.live.data.remote.dto.WithdrawalMethod
import app.composition.composableAs

/**
 * Composable slot content shared by several screens: [caseIndex] selects which body runs.
 * [receiver] and [state] are the values the slot captured.
 */
class ContentSlotLambda(
    private val caseIndex: Int,
    private val receiver: Any?,
    private val state: Any?,
) : Function3<Any?, Composer, Int, Unit> {
    // The composable lambda that holds it calls it as a plain Function3 (scope, composer,
    // changed), so the body below runs as a composable lambda invoked through that form.
    private val content: @Composable (Any?) -> Unit = { scope -> show(scope) }

    /**
     * The unchecked cast is what the suppression covers: the content lambda is viewed as a plain
     * three-argument function, so scope, composer and changed reach show without any change.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // changed is passed on as received, so the stability flags the caller computed for scope
        // still apply when show runs.
        composableAs<Function3<Any?, Composer, Int, Unit>>(content).invoke(scope, composer, changed)
    }

    /** Runs the body where no scope is at hand; the cases that read scope (5, 22) need the other form. */
    @Composable
    operator fun invoke() = show(null)

    /**
     * Each case expects receiver and state to have fixed types, and a mismatch throws
     * ClassCastException at the cast. Any caseIndex not in 0 to 22, negative ones included, falls
     * through to the wallet retry branch at the end.
     */
    @Composable
    private fun show(scope: Any?) {
        when (caseIndex) {
            0 -> {
                // A null icon is allowed. The text is then drawn without the icon and without the
                // 8 dp gap, so it starts at the left edge.
                val icon = receiver as ImageVector?
                if (icon != null) {
                    Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = AccentColor)
                    Spacer(Modifier.width(8.dp))
                }
                Text(state as String, color = AccentColor, style = MaterialTheme.typography.titleMedium)
            }

            1 -> {
                val onClick = receiver as () -> Unit
                // The banner's flag is true only when state holds a non-null string. For example,
                // a message gives true and null gives false.
                StatusBanner(onClick, (state as String?) != null)
            }

            2 -> {
                val showDetails = state as MutableState<Boolean>
                // remember has no keys here, so the lambda keeps the MutableState it saw on first
                // composition. The caller must pass the same holder on every recomposition for the
                // flag to reach the current state.
                val onShowDetails = remember { { showDetails.value = true } }
                InfoCard(true, receiver as () -> Unit, onShowDetails)
            }

            3 -> {
                val membership = (state as State<AgencyUiState>).value.membership
                // A card counts as pending only when the current ui state has a membership and
                // that membership reports isPending. A null membership gives false.
                val pending = membership != null && membership.isPending
                AgencyMembershipCard(receiver as AgencyMembershipDto, pending)
            }

            4 -> {
                val joining = (state as State<AgencyUiState>).value.working
                val vm = receiver as AgencyViewModel
                // Keyed on the view model, so the form gets the same callback until a different
                // AgencyViewModel is passed. Each submitted code goes to requestJoin unchanged.
                val onJoin: (String) -> Unit = remember(vm) { { code -> vm.requestJoin(code) } }
                JoinAgencyForm(joining, onJoin)
            }

            5 -> {
                // scope must be PaddingValues, so this case only works through the three-argument
                // invoke. The no-argument form passes null, and the cast then throws.
                val padding = scope as PaddingValues
                val uiState = state as State<CoinSellerUiState>
                Box(Modifier.fillMaxSize().padding(padding)) {
                    // The order decides which panel wins. Loading is checked first, so the spinner
                    // shows even if canSell is false, and the content appears only when not
                    // loading and selling is allowed.
                    if (uiState.value.isLoading) {
                        CircularProgressIndicator(Modifier.align(Alignment.Center), color = AccentColor)
                    } else if (!uiState.value.canSell) {
                        Text(
                            "Selling coins is available to approved coin sellers only.",
                            modifier = Modifier.align(Alignment.Center).padding(32.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            textAlign = TextAlign.Center,
                        )
                    } else {
                        CoinSellerContent(uiState.value, receiver as CoinSellerViewModel)
                    }
                }
            }

            6 -> {
                val ui = receiver as CoinSellerUiState
                val vm = state as CoinSellerViewModel
                // Every keystroke goes to vm.search. The field shows ui.query from receiver, so
                // the text only changes once the caller passes a newer CoinSellerUiState.
                val onQuery: (String) -> Unit = remember(vm) { { query -> vm.search(query) } }
                OutlinedTextField(
                    value = ui.query,
                    onValueChange = onQuery,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text("Search") },
                    leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                    trailingIcon = {
                        if (ui.query.isNotEmpty()) {
                            IconButton(onClick = { vm.search("") }) {
                                Icon(Icons.Filled.Close, contentDescription = null)
                            }
                        }
                    },
                    singleLine = true,
                    shape = RoundedCornerShape(16.dp),
                )
            }

            7 -> {
                val vm = receiver as AppearanceSettings
                val current = state as State<ThemeMode>
                Column(Modifier.padding(14.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        GradientIcon(Icons.Filled.DarkMode, listOf(Color(0xFF241255), Color(0xFF5B2DEB)))
                        Spacer(Modifier.width(14.dp))
                        Column {
                            Text(
                                "Theme",
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.bodyLarge,
                            )
                            Text(
                                "Choose light, dark, or follow your device",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                    }
                    Spacer(Modifier.height(12.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The when below is an expression with no else branch, so ThemeMode has
                        // exactly AUTO, LIGHT and DARK. One chip is drawn per entry, in
                        // declaration order.
                        for (mode in ThemeMode.entries) {
                            // Only the chip matching the current mode is marked on. Exactly one of
                            // the three is highlighted when the state holds a valid mode.
                            val on = current.value == mode
                            val (emoji, label) = when (mode) {
                                ThemeMode.AUTO -> "📱" to "Auto"
                                ThemeMode.LIGHT -> "☀️" to "Light"
                                ThemeMode.DARK -> "🌙" to "Dark"
                            }
                            val shape = RoundedCornerShape(16.dp)
                            // The selected chip gets the gradient fill. The others get a faint
                            // accent tint with a thin accent border, and the border takes the
                            // shape directly because it is drawn after clipping.
                            val fill = if (on) {
                                Modifier.background(SelectedGradient)
                            } else {
                                Modifier
                                    .background(AccentColor.copy(alpha = 0.06f))
                                    .border(1.dp, AccentColor.copy(alpha = 0.18f), shape)
                            }
                            // Keyed on both the settings object and the mode, so each chip keeps
                            // its own lambda and always sets the mode it shows.
                            val select = remember(vm, mode) {
                                { vm.setThemeMode(mode) }
                            }
                            Column(
                                Modifier
                                    .weight(1f)
                                    .clip(shape)
                                    .then(fill)
                                    .clickable(onClick = select)
                                    .padding(vertical = 10.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Text(emoji, fontSize = 20.sp)
                                Spacer(Modifier.height(2.dp))
                                Text(
                                    label,
                                    color = if (on) Color.White else MaterialTheme.colorScheme.onSurfaceVariant,
                                    fontWeight = FontWeight.Medium,
                                    style = MaterialTheme.typography.labelMedium,
                                )
                            }
                        }
                    }
                }
            }

            8 -> {
                val openDocument = receiver as (String) -> Unit
                // Both document rows go through the same callback with a different key string.
                // Keying remember on the callback rebuilds the wrapper only when a new
                // openDocument is passed.
                val openTerms = remember(openDocument) { { openDocument("terms") } }
                SettingsRow(
                    Icons.Filled.Description,
                    "Terms & conditions",
                    listOf(Color(0xFF2DD4BF), Color(0xFF0F766E)),
                    openTerms,
                )
                SettingsDivider()
                val openPrivacy = remember(openDocument) { { openDocument("privacy") } }
                SettingsRow(
                    Icons.Filled.PrivacyTip,
                    "Privacy policy",
                    listOf(Color(0xFF38BDF8), Color(0xFF0369A1)),
                    openPrivacy,
                )
                SettingsDivider()
                // The help row uses state directly as its click handler, unlike the two document
                // rows, so state must be a no-argument function here.
                SettingsRow(
                    Icons.Filled.Help,
                    "Help & support",
                    listOf(Color(0xFFFF1F8E), Color(0xFFFF6A1F)),
                    state as () -> Unit,
                )
            }

            9 -> {
                val ui = (state as State<ShopUiState>).value
                val vm = receiver as ShopViewModel
                val onAll = remember(vm) { { vm.selectCategory(null) } }
                FilterChip(
                    selected = ui.categoryId == null,
                    onClick = onAll,
                    label = { Text("All") },
                )
            }

            10 -> {
                val onSelectCategory = state as (Int?) -> Unit
                val onAll = remember(onSelectCategory) { { onSelectCategory(null) } }
                // Same All chip rule as case 9, but the selection comes from the GiftStoreUiState
                // in receiver and the reset goes through the callback in state.
                StoreCategoryChip("All", (receiver as GiftStoreUiState).selectedCategoryId == null, onAll)
            }

            11 -> {
                val vm = receiver as GiftStoreViewModel
                val onAll = remember(vm) { { vm.selectCategory(null) } }
                // Here the view model is in receiver and the state holder in state, the opposite
                // of case 10. The chip reads categoryId from the current GiftScreenState.
                GiftCategoryChip("All", (state as State<GiftScreenState>).value.categoryId == null, onAll)
            }

            12 -> {
                // The caller must choose this case only while error is non-null, because the
                // not-null assertion throws otherwise. Retry calls refresh on the home view model.
                val message = (state as State<HomeUiState>).value.error!!
                val vm = receiver as HomeViewModel
                val onRetry = remember(vm) { { vm.refresh() } }
                ErrorRetry(message, onRetry)
            }

            13 -> {
                val methods = receiver as List<WithdrawalMethod>
                val selectedKey = state as MutableState<String>
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (method in methods) {
                        val selected = method.key == selectedKey.value
                        val key = method.key
                        // Only the key prefix picks the icon. For example, a key such as
                        // paypal-main maps to paypal, while a key matching none of the four
                        // prefixes gives null and the row has no icon.
                        val iconKey = when {
                            key.startsWith("paypal") -> "paypal"
                            key.startsWith("usdt") -> "usdt"
                            key.startsWith("binance") -> "binance"
                            key.startsWith("payoneer") -> "payoneer"
                            else -> null
                        }
                        val icon = iconKey?.let { AssetPaths.paymentIcons[it] }
                        // Keyed on the state holder and the method, so each row's lambda writes
                        // its own key. Tapping a row sets selectedKey, and on recomposition that
                        // row is marked selected.
                        val select = remember(selectedKey, method) {
                            { selectedKey.value = method.key }
                        }
                        WithdrawMethodRow(
                            label = method.method.label,
                            emoji = method.emoji,
                            selected = selected,
                            modifier = Modifier.fillMaxWidth(),
                            icon = icon,
                            onClick = select,
                        )
                    }
                }
            }

            14 -> {
                val state2 = (state as State<ChatUiState>).value
                // The button shows only while more pages remain. For example, page 2 of 5 shows
                // Load older, and page 5 of 5 hides it.
                if (state2.page < state2.lastPage) {
                    val vm = receiver as ChatViewModel
                    val onLoad = remember(vm) { { vm.loadOlder() } }
                    TextButton(onClick = onLoad, modifier = Modifier.fillMaxWidth()) {
                        Text("Load older")
                    }
                }
            }

            15 -> {
                // The same precondition as case 12 applies: error must be non-null when this case
                // is chosen. Retry calls reload on the conversations view model.
                val message = (state as State<ConversationsUiState>).value.error!!
                val vm = receiver as ConversationsViewModel
                val onRetry = remember(vm) { { vm.reload() } }
                ErrorRetry(message, onRetry)
            }

            16 -> {
                val conversations = receiver as List<*>
                val body = state as List<*>
                // The title depends on receiver, and the count on state. For example, an empty
                // receiver list with five items in state gives the header All chats with 5, and a
                // non-empty receiver list gives Earlier with 5.
                val title = if (conversations.isEmpty()) "All chats" else "Earlier"
                SectionHeader(title, body.size)
            }

            17 -> {
                val state2 = (state as State<NotificationsUiState>).value
                // The button appears only if at least one item is unread. An empty list, or one
                // where every item is read, shows nothing.
                if (state2.items.any { !it.isRead }) {
                    val vm = receiver as NotificationsViewModel
                    val onMarkAll: () -> Unit = remember(vm) { { vm.markAllRead() } }
                    TextButton(onClick = onMarkAll) {
                        Text("Mark all read")
                    }
                }
            }

            18 -> {
                val room = receiver as CylaRaDto
                val onRoomClick = state as (CylaRaDto) -> Unit
                val mod = Modifier.padding(horizontal = 16.dp)
                // Keyed on the callback and the room, so a card reused for a different room gets a
                // new lambda and reports the room it now shows.
                val onClick = remember(onRoomClick, room) {
                    { onRoomClick(room) }
                }
                CylaRaCard(room, mod, onClick)
            }

            19 -> {
                val beauty = receiver as BeautyViewModel
                val sheetVisible = state as MutableState<Boolean>
                val inner = Modifier.padding(horizontal = 20.dp).padding(bottom = 28.dp)
                Column(inner) {
                    Text("Effects", style = MaterialTheme.typography.titleMedium)
                    Spacer(Modifier.height(4.dp))
                    Text(
                        "Beauty runs on your own camera, so only your side changes.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    Spacer(Modifier.height(14.dp))
                    // One clickable row is built per preset. Each entry's first value is the
                    // label, and its second is the BeautySettings applied on tap.
                    for (entry in GlowPresets) {
                        val name = entry.first
                        val settings: BeautySettings = entry.second
                        val apply = remember(beauty, settings) {
                            {
                                beauty.applySettings(settings)
                                sheetVisible.value = false
                            }
                        }
                        val rowMod = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(16.dp))
                            .clickable(onClick = apply)
                            .padding(horizontal = 10.dp, vertical = 12.dp)
                        Row(
                            modifier = rowMod,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(Icons.Filled.AutoAwesome, contentDescription = null, modifier = Modifier.size(18.dp))
                            Spacer(Modifier.width(12.dp))
                            Text(name, style = MaterialTheme.typography.bodyLarge)
                        }
                    }
                }
            }

            20 -> {
                val uiState = state as State<FollowListUiState>
                val vm = receiver as FollowListViewModel
                // Reaching the end of the list asks for the next page.
                LaunchedEffect(uiState.value.users.size) { vm.loadMore() }
                // The spinner row shows only while loadingMore is true. Otherwise this footer
                // takes no space.
                if (uiState.value.loadingMore) {
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(strokeWidth = 2.dp)
                    }
                }
            }

            21 -> {
                val ticket = receiver as SupportTicketDto?
                if (ticket != null && !ticket.isClosed) {
                    val confirmClose = state as MutableState<Boolean>
                    // Like case 2, this unkeyed remember keeps the first MutableState it saw, so
                    // the same holder must be passed each time. Tapping only raises the confirm
                    // flag and does not close the ticket itself.
                    val onClose = remember { { confirmClose.value = true } }
                    TextButton(onClick = onClose) {
                        Text("Close")
                    }
                }
            }

            22 -> {
                // As in case 5, scope must be PaddingValues, so this case also needs the
                // three-argument invoke.
                val padding = scope as PaddingValues
                val uiState = state as State<TopUpRequestsUiState>
                Box(Modifier.fillMaxSize().padding(padding)) {
                    // Loading is checked first, so a leftover error is not shown while a reload
                    // runs. Without an error, an empty deposit list shows the empty state, and a
                    // non-empty one shows the list.
                    if (uiState.value.loading) {
                        LoadingIndicator()
                    } else if (uiState.value.error == null) {
                        if (uiState.value.deposits.isEmpty()) {
                            EmptyState(
                                Icons.Filled.Receipt,
                                "No UPI top-ups yet",
                                "Requests you submit will show up here with their status.",
                            )
                        } else {
                            // 16 dp padding around the list content and 10 dp between cards. items
                            // emits one TopUpRequestCard per deposit, in list order.
                            val pv = PaddingValues(16.dp)
                            LazyColumn(
                                contentPadding = pv,
                                verticalArrangement = Arrangement.spacedBy(10.dp),
                            ) {
                                items(uiState.value.deposits) { request ->
                                    TopUpRequestCard(request)
                                }
                            }
                        }
                    } else {
                        // This branch runs only when error is non-null, so the assertion holds
                        // here. Retry calls load on the top-up view model.
                        val message = uiState.value.error!!
                        val vm = receiver as TopUpRequestsViewModel
                        val onRetry: () -> Unit = remember(vm) { { vm.load() } }
                        ErrorRetry(message, onRetry)
                    }
                }
            }

            else -> {
                // This fallback serves every unmatched caseIndex, and it needs a WalletUiState
                // holder whose error is non-null, or the assertion throws. Retry calls refresh on
                // the wallet view model.
                val message = (state as State<WalletUiState>).value.error!!
                val vm = receiver as WalletViewModel
                val onRetry = remember(vm) { { vm.refresh() } }
                ErrorRetry(message, onRetry)
            }
        }
    }
}
