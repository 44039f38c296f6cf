/*
 * Renders one of many Compose screen fragments from a single callable object, picking the fragment
 * by an integer kind and reading its inputs from four untyped slots. The Compose runtime calls
 * invoke, which forwards to a composable lambda that switches on kind. Each render method then
 * casts the slots to the state holders, view models and callbacks it expects, reads State values
 * and builds the UI. Taps are wired through small lambda objects that are remembered with keys.
 * Each fragment relies on a fixed slot order, so the secondary constructors must place their
 * arguments where the matching render method casts them. The companion functions work out a
 * conversation's title and peer, which the conversation-list search filter uses.
 */
package app.agency

import android.support.v4.media.session.b_2
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.callbacks.UnaryLambda
import app.chips.CategoryChip
import app.components.ActionLambda
import app.components.Avatar
import app.components.CoinBalance
import app.components.EmptyState
import app.components.ErrorState
import app.components.KeyboardActionLambda
import app.components.LoadingState
import app.components.PrimaryButton
import app.components.StateItemsLambda
import app.explore.EarningsTabs
import app.explore.ExploreTabs
import app.explore.ExploreUiState
import app.explore.ExploreViewModel
import app.gameplay.GameReveal
import app.games.GamePlayLambda
import app.games.GamePlayState
import app.game.GamePlayViewModel
import app.games.GamesUiState
import app.games.GamesViewModel
import app.host.HostDashboardUiState
import app.host.HostDashboardViewModel
import app.host.HostLevelCard
import app.host.HostSummary
import app.legal.ContentLambda
import app.legal.LegalPageKind
import app.deleteaccount.LegalUiState
import app.deleteaccount.LegalViewModel
import app.legal.LegalWebViewLambda
import app.live.AcceptRequestLambda
import app.live.CategoriesUiState
import app.live.CategoryClickLambda
import app.live.ExpandLambda
import app.live.ListContentLambda
import app.live.MessageInputPlaceholder
import app.live.SendIcon
import app.live.ToggleStatesLambda
import app.chat.ConversationListContent
import app.chat.ConversationsUiState
import app.messages.MessagesViewModel
import app.moderation.ProfileActionLambda
import app.profile.edit.ProfileUiState
import app.profile.ProfileViewModel
import app.room.RoomListContent
import app.seats.SeatRequest
import app.sheet.SheetAction
import app.theme.BrandPrimary
import app.theme.BrandSecondary
import app.theme.ErrorRed
import app.theme.WinGreen
import app.util.colorHex
import com.evmeto.live.data.remote.dto.CategoryDto
import com.evmeto.live.data.remote.dto.ConversationDto
import com.evmeto.live.data.remote.dto.GameDto
import com.evmeto.live.data.remote.dto.SimpleUserDto

/** Content of several screens and sheets; [kind] selects which one is rendered. */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    private val kind: Int,
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Builds the list-screen fragment (kind 1). The view model goes to arg0, the state to arg1 and
     * the two click callbacks to arg2 and arg3, which is the order renderListScreen casts them in.
     */
    constructor(
        state: MutableState<*>,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit,
        viewModel: ListScreenViewModel,
    ) : this(1, viewModel, state, onPrimaryClick, onSecondaryClick)

    /**
     * Builds the games sheet (kind 6). The view model goes to arg0, the state to arg1, the
     * snackbar host to arg2 and the selected-game state to arg3, which is then handed to
     * ContentLambda.
     */
    constructor(
        state: MutableState<*>,
        viewModel: GamesViewModel,
        snackbarHostState: SnackbarHostState,
        selectedGame: MutableState<*>,
    ) : this(6, viewModel, state, snackbarHostState, selectedGame)

    /**
     * Builds the single-game sheet (kind 5). The slots do not follow the parameter order here:
     * game goes to arg0, state to arg1, onTopUp to arg2 and the view model to arg3.
     */
    constructor(
        game: GameDto,
        viewModel: GamePlayViewModel,
        onTopUp: () -> Unit,
        state: MutableState<*>,
    ) : this(5, game, state, onTopUp, viewModel)

    /**
     * Positional form that takes kind last and the slots in the order arg0, arg2, arg3, arg1. For
     * example, (list, sel, exp, st, 3) stores list in arg0, st in arg1, sel in arg2 and exp in
     * arg3, which is the layout the category-chip row reads.
     */
    constructor(arg0: Any?, arg2: Any?, arg3: Any?, arg1: Any?, kind: Int) : this(kind, arg0, arg1, arg2, arg3)

    /**
     * The single argument is the fragment's scope value. Only kinds 1, 4, 7 and 8 read it, and
     * they cast it to PaddingValues, so those kinds must be hosted where that argument really is
     * padding. Kinds 0 to 11 each map to one method, and every other value, including negative
     * ones, falls through to the user-actions sheet.
     */
    private val content: @Composable (Any?) -> Unit = { scope ->
        when (kind) {
            0 -> renderAgencyHeader()
            1 -> renderListScreen(scope as PaddingValues)
            2 -> renderMessageInput()
            3 -> renderCategoryChips()
            4 -> renderLegalPage(scope as PaddingValues)
            5 -> renderGameSheet()
            6 -> renderGamesSheet()
            7 -> renderExploreScreen(scope as PaddingValues)
            8 -> renderEarningsPanel(scope as PaddingValues)
            9 -> renderMembersSheet()
            10 -> renderRequestsSheet()
            11 -> renderConversationList()
            else -> renderUserActionsSheet()
        }
    }

    /**
     * Argument a arrives as the content lambda's scope parameter, while b and c must be the values
     * the Compose runtime supplies for that call. Passing anything else would fail inside the
     * compiled composable.
     */
    override fun invoke(a: Any?, b: Any?, c: Any?) {
        // A composable lambda is compiled to a function that also takes the composer and the change flags.
        (content as Any as (Any?, Any?, Any?) -> Unit).invoke(a, b, c)
    }

    /**
     * Gathers the agency header values from the state in arg1. It hands them, along with the view
     * model's regenerateCode and the two callbacks in arg2 and arg3, to b_2.a in a fixed
     * positional order.
     */
    @Composable
    private fun renderAgencyHeader() {
        val state = arg1 as State<AgencyUiState>
        val name = state.value.agency?.name ?: ""
        val logo = state.value.agency?.logo
        val status = state.value.agency?.status
        val code = state.value.agency?.code
        // The host count falls back in three steps: the analytics total, then the agency's own
        // count if it is positive, then the number of loaded hosts. For example, with analytics
        // null, hostCount 0 and 4 hosts loaded, takeIf drops the 0 and the result is 4.
        val totalHosts = state.value.analytics?.totalHosts
            ?: state.value.agency?.hostCount?.takeIf { it > 0 }
            ?: state.value.hosts.size
        // The all-time coins come from analytics first, then from earnings, and are 0 when neither
        // is loaded. The monthly figure below has no middle fallback.
        val totalAgencyCoins = state.value.analytics?.totalAgencyCoins
            ?: state.value.earnings?.totalAgencyCoins
            ?: 0L
        val monthAgencyCoins = state.value.analytics?.monthAgencyCoins ?: 0L
        val isRegeneratingCode = state.value.isRegeneratingCode
        val viewModel = arg0 as AgencyViewModel
        b_2.a(
            name, logo, status, code, totalHosts, totalAgencyCoins, monthAgencyCoins, isRegeneratingCode,
            viewModel::regenerateCode, arg2 as () -> Unit, arg3 as () -> Unit,
        )
    }

    /**
     * Applies only the bottom inset of the padding it receives. The top and side insets are
     * ignored, so any top bar must be handled inside the list content.
     */
    @Composable
    private fun renderListScreen(padding: PaddingValues) {
        val state = arg1 as State<*>
        val onPrimaryClick = arg2 as () -> Unit
        val onSecondaryClick = arg3 as () -> Unit
        val viewModel = arg0 as ListScreenViewModel
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(bottom = padding.calculateBottomPadding()),
            contentPadding = PaddingValues(bottom = 24.dp),
            content = remember(state, onPrimaryClick, onSecondaryClick, viewModel) {
                RoomListContent(onPrimaryClick, onSecondaryClick, state, viewModel)
            },
        )
    }

    /**
     * Reads arg0 as the current text, arg1 as the change handler, arg2 as the send action and arg3
     * as the focus requester. The row is clipped before the background is applied, so the
     * translucent fill takes the rounded shape, and the final padding insets the field inside that
     * fill.
     */
    @Composable
    private fun renderMessageInput() {
        val text = arg0 as String
        val onSend = arg2 as () -> Unit
        val focusRequester = arg3 as FocusRequester
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 6.dp)
                .clip(RoundedCornerShape(24.dp))
                .background(Color.White.copy(alpha = 0.12f))
                .padding(start = 14.dp, end = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextField(
                value = text,
                onValueChange = arg1 as (String) -> Unit,
                modifier = Modifier.weight(1f).focusRequester(focusRequester),
                placeholder = { MessageInputPlaceholder() },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                keyboardActions = KeyboardActions(
                    onSend = remember(text, onSend) { KeyboardActionLambda(4, text, onSend) },
                ),
                singleLine = true,
                colors = TextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    cursorColor = BrandPrimary,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                ),
            )
            // Uses the same keying as the keyboard action, so the send button and the IME Send key
            // act on the same up-to-date text.
            IconButton(onClick = remember(text, onSend) { ActionLambda(5, text, onSend) }) {
                SendIcon()
            }
        }
        // Runs once each time the input enters composition, not on every text change. It runs
        // after the composition is applied, and by then the focusRequester modifier on the
        // TextField is attached.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }

    /**
     * Reads arg0 as the chips to show, arg1 as the categories state, arg2 as the selected id and
     * arg3 as the expanded flag.
     */
    @Composable
    private fun renderCategoryChips() {
        for (category in arg0 as List<CategoryDto>) {
            val selectedCategory = arg2 as MutableState<Int?>
            val selected = selectedCategory.value == category.id
            val label = "#" + category.name
            // Keyed on selected as well as category, so after a tap flips the selection each
            // chip's handler is rebuilt with its new selected flag.
            val onClick = remember(selected, category) {
                CategoryClickLambda(0, category, selectedCategory, selected)
            }
            CategoryChip(label, selected, onClick)
        }
        val expanded = arg3 as MutableState<Boolean>
        // The "More" chip checks the full category list in state, not the list in arg0. For
        // example, with 8 categories in state and expanded false, the chip shows; once
        // ExpandLambda sets expanded to true, it disappears.
        if (!expanded.value && (arg1 as State<CategoriesUiState>).value.categories.size > 5) {
            CategoryChip("More \u203a", false, remember { ExpandLambda(expanded, 1) })
        }
    }

    /**
     * The states are checked in priority order: loading wins over an error, and an error wins over
     * showing the page. The view model in arg0 and the page kind in arg2 are only read for the
     * retry action.
     */
    @Composable
    private fun renderLegalPage(padding: PaddingValues) {
        Box(Modifier.fillMaxSize().padding(padding)) {
            val state = arg1 as State<LegalUiState>
            if (state.value.isLoading) {
                LoadingState()
            } else if (state.value.error != null) {
                val error = state.value.error!!
                val viewModel = arg0 as LegalViewModel
                val pageKind = arg2 as LegalPageKind
                ErrorState(
                    message = error,
                    onRetry = remember(viewModel, pageKind) { ActionLambda(12, viewModel, pageKind) },
                )
            } else {
                val page = state.value.page
                val colors = arg3 as ColorScheme
                // The page body is placed inside the template before the indent is trimmed.
                val html = remember(page, colors) {
                    // A missing page renders as an empty body. The three theme colors are turned
                    // into ARGB ints and passed through colorHex before they are inserted into the
                    // CSS.
                    val content = state.value.page?.content ?: ""
                    val textColor = colors.onBackground.toArgb()
                    val backgroundColor = colors.background.toArgb()
                    val linkColor = colors.primary.toArgb()
                    """
        <!doctype html>
        <html><head>
        <meta name="viewport" content="width=device-width, initial-scale=1">
        <style>
          body {
            margin: 0; padding: 16px 18px 32px;
            background: ${colorHex(backgroundColor)}; color: ${colorHex(textColor)};
            font-family: -apple-system, Roboto, sans-serif;
            font-size: 15px; line-height: 1.65;
            word-wrap: break-word;
          }
          h1, h2, h3 { color: ${colorHex(textColor)}; line-height: 1.3; margin: 22px 0 8px; }
          h1 { font-size: 20px; } h2 { font-size: 17px; } h3 { font-size: 15px; }
          p, li { color: ${colorHex(textColor)}; opacity: 0.86; }
          ul, ol { padding-left: 20px; }
          li { margin-bottom: 6px; }
          a { color: ${colorHex(linkColor)}; }
          table { width: 100%; border-collapse: collapse; }
          td, th { border: 1px solid ${colorHex(textColor)}33; padding: 6px; }
        </style>
        </head><body>$content</body></html>
    """.trimIndent()
                }
                // Both lambda objects are remembered, so recomposing with the same colors and HTML
                // gives AndroidView identical factory and update objects.
                AndroidView(
                    factory = remember(colors) { UnaryLambda(colors, 2) },
                    modifier = Modifier.fillMaxSize(),
                    update = remember(html) { LegalWebViewLambda(html, 0) },
                )
            }
        }
    }

    /**
     * Reads arg0 as the game, arg1 as the play state, arg2 as the top-up action and arg3 as the
     * play view model.
     */
    @Composable
    private fun renderGameSheet() {
        Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 28.dp)) {
            val game = arg0 as GameDto
            val state = arg1 as State<GamePlayState>
            val onTopUp = arg2 as () -> Unit
            val viewModel = arg3 as GamePlayViewModel
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(game.name, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.weight(1f))
                CoinBalance(coins = state.value.coins, onClick = onTopUp)
            }
            val minBet = game.minBet
            val maxBet = game.maxBet
            val houseEdge = game.houseEdge
            // Prints whole house edges without a decimal part. For example, 2.0 compares equal to
            // 2L after conversion and shows as "2", while 2.5 truncates to 2, fails the comparison
            // and shows as "2.5".
            val houseEdgeWhole = houseEdge.toLong()
            val houseEdgeText = if (houseEdge == houseEdgeWhole.toDouble()) houseEdgeWhole.toString() else houseEdge.toString()
            Text(
                "Bet $minBet\u2013$maxBet \u00b7 house edge $houseEdgeText%",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            Spacer(Modifier.height(12.dp))
            // A fresh play result takes precedence over the revealed one, so the reveal shows the
            // latest outcome while it is still animating.
            val resultData = state.value.playResult?.data ?: state.value.revealedResult?.data
            GameReveal(game.slug, resultData, state.value.isPlaying, viewModel::revealFinished)
            // The win or loss line appears only once revealedResult is set, not as soon as
            // playResult arrives.
            val result = state.value.revealedResult
            if (result != null) {
                Spacer(Modifier.height(10.dp))
                Text(
                    if (result.isWin) "You won ${result.winAmount} coins!" else "You lost ${result.betAmount} coins",
                    color = if (result.isWin) WinGreen else ErrorRed,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
            if (game.needsGuess) {
                Spacer(Modifier.height(14.dp))
                Text("Pick a number", style = MaterialTheme.typography.labelLarge)
                Spacer(Modifier.height(6.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    for (number in 0..9) {
                        val selected = state.value.guess == number
                        // Remembered per digit, so each of the ten circles keeps its own handler
                        // that passes its number to the view model.
                        val onPick = remember(viewModel, number) { GamePlayLambda(viewModel, number, 0) }
                        Box(
                            Modifier
                                .size(30.dp)
                                .clip(CircleShape)
                                .background(if (selected) BrandPrimary else MaterialTheme.colorScheme.surfaceVariant)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = onPick,
                                ),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(number.toString(), style = MaterialTheme.typography.labelMedium)
                        }
                    }
                }
            }
            Spacer(Modifier.height(14.dp))
            Text("Bet: ${state.value.bet} coins", style = MaterialTheme.typography.labelLarge)
            // The slider is locked while a play is running. coerceAtLeast keeps the range at least
            // one coin wide: for example, minBet 10 and maxBet 10 give the range 10..11 instead of
            // a zero-width one.
            Slider(
                value = state.value.bet.toFloat(),
                onValueChange = remember(viewModel) { UnaryLambda(viewModel, 5) },
                enabled = !state.value.isPlaying,
                valueRange = game.minBet.toFloat()..game.maxBet.coerceAtLeast(game.minBet + 1L).toFloat(),
            )
            val error = state.value.error
            if (error != null) {
                Text(error, color = ErrorRed, style = MaterialTheme.typography.bodySmall)
            }
            Spacer(Modifier.height(10.dp))
            // Only one action is shown, chosen in order. An unplayable game shows text only.
            // Otherwise, a bet above the balance, such as 50 against 30 coins, shows the top-up
            // button. Otherwise the Play button shows, and canPlay decides whether it is enabled.
            if (!game.isPlayable) {
                Text(
                    "This game is not available yet.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            } else if (state.value.bet > state.value.coins) {
                PrimaryButton("Top up coins", onTopUp, Modifier.fillMaxWidth())
            } else {
                val label = if (state.value.isPlaying) "Playing\u2026" else "Play"
                PrimaryButton(label, viewModel::play, Modifier.fillMaxWidth(), state.value.canPlay())
            }
        }
    }

    /**
     * Reads arg0 as the view model, arg1 as the games state, arg2 as the snackbar host and arg3 as
     * the selected-game state.
     */
    @Composable
    private fun renderGamesSheet() {
        Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 28.dp)) {
            Text("Games", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(10.dp))
            val state = arg1 as State<GamesUiState>
            if (state.value.games.isEmpty()) {
                Text(
                    "No games are available right now.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            } else {
                val viewModel = arg0 as GamesViewModel
                // Adaptive cells fit as many columns of at least 96dp as the width allows.
                // heightIn caps the grid at 340dp so the grid scrolls on its own once it grows
                // past that height.
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(96.dp),
                    modifier = Modifier.heightIn(max = 340.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    content = remember(state, viewModel) {
                        // Keyed on state and view model only. The arg3 selection state is captured
                        // when the content object is created.
                        ContentLambda(state, viewModel, arg3 as MutableState<*>, 2)
                    },
                )
            }
            // The snackbar host sits at the end of the column, after either the grid or the empty
            // message.
            SnackbarHost(arg2 as SnackbarHostState)
        }
    }

    /**
     * Reads arg3 as the tab index, arg1 as the explore state, arg0 as the view model and arg2 as
     * the item click handler.
     */
    @Composable
    private fun renderExploreScreen(padding: PaddingValues) {
        Column(Modifier.fillMaxSize().padding(padding)) {
            val selectedTab = arg3 as MutableIntState
            TabRow(
                selectedTabIndex = selectedTab.intValue,
                containerColor = MaterialTheme.colorScheme.background,
                contentColor = BrandPrimary,
            ) {
                ExploreTabs(selectedTab)
            }
            val state = arg1 as State<ExploreUiState>
            // Tab 0 passes the whole state and selectCategory to b_2.n. Any other index passes
            // only the items and the arg2 callback to b_2.l.
            if (selectedTab.intValue == 0) {
                val viewModel = arg0 as ExploreViewModel
                b_2.n(state.value, viewModel::selectCategory)
            } else {
                b_2.l(state.value.items, arg2 as (Any?) -> Unit)
            }
        }
    }

    /**
     * The summary, and the level card when a level or rank exists, appear only once a dashboard is
     * loaded. The tab row is always shown, including while loading and after an error.
     */
    @Composable
    private fun renderEarningsPanel(padding: PaddingValues) {
        Column(Modifier.fillMaxSize().padding(padding)) {
            val state = arg1 as State<HostDashboardUiState>
            val dashboard = state.value.dashboard
            if (dashboard != null) {
                HostSummary(dashboard)
                if (dashboard.level != null || dashboard.rank != null) {
                    HostLevelCard(dashboard.level, dashboard.rank, arg2 as (Any?) -> Unit)
                }
            }
            val selectedTab = arg3 as MutableIntState
            TabRow(
                selectedTabIndex = selectedTab.intValue,
                containerColor = MaterialTheme.colorScheme.background,
                contentColor = BrandPrimary,
            ) {
                EarningsTabs(selectedTab)
            }
            if (state.value.isLoading) {
                // The loading content has no remember keys, so it is built once and reused for as
                // long as this branch stays in composition.
                LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    content = remember { ListContentLambda(28) },
                )
            } else if (state.value.error != null) {
                val error = state.value.error!!
                val viewModel = arg0 as HostDashboardViewModel
                // Retrying calls the view model's load, which is bound directly as a function
                // reference.
                ErrorState(message = error, onRetry = viewModel::load)
            } else {
                // Tab 0 shows earnings and any other index shows withdrawals. Each shows an empty
                // state when its list is empty, and otherwise a list whose content is remembered
                // on the state holder.
                if (selectedTab.intValue == 0) {
                    if (state.value.earnings.isEmpty()) {
                        EmptyState(u0.b_2.i(), "No earnings yet")
                    } else {
                        LazyColumn(content = remember(state) { StateItemsLambda(state, 4) })
                    }
                } else {
                    if (state.value.withdrawals.isEmpty()) {
                        EmptyState(u0.a_2.c(), "No withdrawals yet")
                    } else {
                        LazyColumn(content = remember(state) { StateItemsLambda(state, 5) })
                    }
                }
            }
        }
    }

    /**
     * Reads arg0 as the members, arg1 as the click handler, arg2 as the host id and arg3 as the
     * current user id. The header count comes from the size of the list.
     */
    @Composable
    private fun renderMembersSheet() {
        val members = arg0 as List<*>
        Text(
            "In this room (${members.size})",
            Modifier.padding(horizontal = 20.dp, vertical = 6.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
        // The empty message is shown in addition to the list, not instead of it; the LazyColumn
        // below is still composed with an empty member list.
        if (members.isEmpty()) {
            Text(
                "Nobody here yet \u2014 share your room to bring people in.",
                Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        val hostId = arg2 as Int?
        val currentUserId = arg3 as Int?
        val onMemberClick = arg1 as (Any?) -> Unit
        LazyColumn(
            modifier = Modifier.fillMaxWidth().heightIn(max = 480.dp),
            contentPadding = PaddingValues(bottom = 24.dp),
            content = remember(members, hostId, currentUserId, onMemberClick) {
                RoomListContent(members, hostId, currentUserId, onMemberClick, 5)
            },
        )
    }

    /**
     * Renders one pending seat request from arg0. A null request or user still renders, showing
     * "Someone" and "ID 0".
     */
    @Composable
    private fun renderRequestsSheet() {
        val request = arg0 as SeatRequest?
        val user = request?.user
        val transition = rememberInfiniteTransition(label = "requestPulse")
        // Pulses between 0.25 and 0.75 over 1100 ms and then reverses, so one full pulse takes
        // 2200 ms. The halo drives both the border alpha and the backing circle, whose alpha is
        // halved to a range of 0.125 to 0.375.
        val halo by transition.animateFloat(
            initialValue = 0.25f,
            targetValue = 0.75f,
            animationSpec = infiniteRepeatable(tween(1100, easing = FastOutSlowInEasing), RepeatMode.Reverse),
            label = "halo",
        )
        // The shadow comes before the clip so it draws outside the rounded shape. The border comes
        // after the background so it draws on top of the gradient.
        Row(
            modifier = Modifier
                .shadow(18.dp, RoundedCornerShape(26.dp), spotColor = BrandPrimary)
                .clip(RoundedCornerShape(26.dp))
                .background(
                    Brush.horizontalGradient(
                        listOf(Color.Black.copy(alpha = 0.86f), BrandPrimary.copy(alpha = 0.72f)),
                    ),
                )
                .border(1.dp, BrandSecondary.copy(alpha = halo), RoundedCornerShape(26.dp))
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(contentAlignment = Alignment.Center) {
                Box(
                    Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                        .background(BrandSecondary.copy(alpha = halo * 0.5f)),
                )
                Avatar(user?.avatar, 40.dp, outlined = true)
            }
            Spacer(Modifier.width(10.dp))
            Column(Modifier.widthIn(max = 150.dp)) {
                val name = user?.name ?: ""
                Text(
                    if (name.isBlank()) "Someone" else name,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleSmall,
                )
                Text(
                    "ID ${user?.id ?: 0}",
                    color = Color.White.copy(alpha = 0.7f),
                    fontSize = 9.sp,
                    lineHeight = 11.sp,
                    style = MaterialTheme.typography.labelSmall,
                )
                Spacer(Modifier.height(2.dp))
                Text(
                    "Requests to join \ud83c\udf99\ufe0f",
                    color = BrandSecondary,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            Spacer(Modifier.width(12.dp))
            val onAccept = arg1 as (Any?) -> Unit
            val onDismiss = arg2 as () -> Unit
            // Keyed on the user and both callbacks, so Accept always acts on the request currently
            // shown. arg1 receives the accepted user, and arg2 is the dismiss action.
            val onAcceptClick = remember(user, onAccept, onDismiss) { AcceptRequestLambda(user, onAccept, onDismiss) }
            Box(
                Modifier
                    .clip(RoundedCornerShape(18.dp))
                    .background(Brush.horizontalGradient(listOf(BrandSecondary, BrandPrimary)))
                    .clickable(onClick = onAcceptClick)
                    .padding(horizontal = 14.dp, vertical = 8.dp),
            ) {
                Text(
                    "Accept",
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            Spacer(Modifier.width(6.dp))
            // The round button runs the arg3 callback directly, without remembering it.
            Box(
                Modifier
                    .size(30.dp)
                    .clip(CircleShape)
                    .background(Color.White.copy(alpha = 0.16f))
                    .clickable(onClick = arg3 as () -> Unit),
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.Filled.MoreHoriz, "All requests", Modifier.size(16.dp), tint = Color.White)
            }
        }
    }

    /**
     * Reads arg0 as the open action, arg1 as the conversations state, arg2 as the view model and
     * arg3 as the search query.
     */
    @Composable
    private fun renderConversationList() {
        val state = arg1 as State<ConversationsUiState>
        val currentUserId = state.value.currentUserId
        val openConversation = arg0 as Function2<*, *, *>
        // Bundles the open action with the current user and state, and is rebuilt only when one of
        // them changes.
        val onOpen = remember(openConversation, currentUserId, state) {
            ContentLambda(openConversation, currentUserId, state, 8)
        }
        val query = arg3 as MutableState<String>
        // A blank query keeps every conversation. Otherwise a conversation stays if its title or
        // its peer's username contains the query, ignoring case. For example, "ann" keeps both a
        // chat titled "Anna" and a peer whose username is "joanne".
        val filtered = if (query.value.isBlank()) {
            state.value.conversations
        } else {
            state.value.conversations.filter { conversation ->
                conversationTitle(currentUserId, state, conversation).contains(query.value, ignoreCase = true) ||
                    conversationPeer(currentUserId, state, conversation)?.username
                        ?.contains(query.value, ignoreCase = true) == true
            }
        }
        // Each filtered conversation lands in exactly one of the two lists, split by hasUnread for
        // the current user, and keeps its original order within that list.
        val unread = filtered.filter { it.hasUnread(currentUserId) }
        val read = filtered.filter { !it.hasUnread(currentUserId) }
        val viewModel = arg2 as MessagesViewModel
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(start = 14.dp, top = 8.dp, end = 14.dp, bottom = 96.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = remember(state, currentUserId, viewModel, filtered, unread, read, onOpen) {
                ConversationListContent(filtered, unread, read, state, currentUserId, query, viewModel, onOpen)
            },
        )
    }

    /**
     * Reads arg0 as the profile view model, arg1 as the profile state, arg2 as the flag that shows
     * this sheet and arg3 as the flag that shows the report flow.
     */
    @Composable
    private fun renderUserActionsSheet() {
        Column(Modifier.padding(horizontal = 20.dp).padding(bottom = 28.dp)) {
            val state = arg1 as State<ProfileUiState>
            // The icon and label switch together on isBlocked, so the first action always offers
            // the opposite of the current block state.
            val icon = if (state.value.isBlocked) t8.c_2.g() else Icons.Filled.Block
            val label = if (state.value.isBlocked) "Unblock user" else "Block user"
            val viewModel = arg0 as ProfileViewModel
            val showActionsSheet = arg2 as MutableState<Boolean>
            // Remembered on the view model alone, and it also receives the sheet's visibility
            // state.
            val onBlockToggle = remember(viewModel) { ProfileActionLambda(3, viewModel, showActionsSheet) }
            SheetAction(icon, label, onBlockToggle)
            // The report handler has no remember keys, so it is built once with whichever arg3 and
            // sheet states exist at first composition. It receives both the report state and the
            // sheet's visibility state.
            SheetAction(
                t8.c_2.f(),
                "Report user",
                remember { ToggleStatesLambda(arg3 as MutableState<Boolean>, showActionsSheet, 4) },
            )
        }
    }

    companion object {
        /** A conversation's own name if set, else the peer's name, else its title for the current user. */
        @JvmStatic
        fun conversationTitle(
            currentUserId: Int?,
            state: State<ConversationsUiState>,
            conversation: ConversationDto,
        ): String {
            // A blank custom name counts as unset. For example, "  " falls through to the peer
            // name, or to the conversation's title when there is no peer.
            val name = conversation.name?.takeUnless { it.isBlank() }
            if (name != null) {
                return name
            }
            val peer = conversationPeer(currentUserId, state, conversation)
            return if (peer != null) peer.name else conversation.title(currentUserId)
        }

        /** The other participant, preferring the copy held in the loaded users map. */
        @JvmStatic
        fun conversationPeer(
            currentUserId: Int?,
            state: State<ConversationsUiState>,
            conversation: ConversationDto,
        ): SimpleUserDto? {
            // Returns null when the conversation reports no peer for the current user. Otherwise
            // it looks the peer up by id in the loaded users map and falls back to the peer object
            // inside the conversation.
            val peer = conversation.peer(currentUserId) ?: return null
            return state.value.users[peer.id] ?: peer
        }
    }
}
