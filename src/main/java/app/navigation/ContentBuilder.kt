/*
 * Acts as a one-argument function whose behaviour depends on kind. It registers the app's
 * navigation routes, fills a lazy list or lazy grid with items, or handles a picker selection,
 * using the four untyped slots first to fourth as its inputs. Each constructor fixes which slot
 * every argument lands in. invoke casts the slots back to the types its kind expects, so a slot
 * holding the wrong type fails when invoke runs, not when the object is built. Fields are
 * read-only, and every list is rebuilt from the State values read during each call.
 */
package app.navigation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.agency.AgencyComposables
import app.agency.AgencyListItem
import app.agency.AgencyScreen
import app.agency.AgencyTopBarItem
import app.agency.AgencyUiState
import app.agency.AgencyViewModel
import app.agency.IndexedKey
import app.agency.ListRowContent
import app.agency.StateContent
import app.beauty.SerializerSetupAction
import app.cards.CardItemContent
import app.catalog.CatalogComposables
import app.catalog.CatalogDefaults
import app.catalog.CatalogUiState
import app.catalog.CatalogViewModel
import app.catalogheader.CatalogHeader
import app.composition.composableAs
import app.itemtypes.ListContentType
import app.keymap.ItemKeyMapper
import app.listkeys.ItemKeySelector
import app.listkeys.ItemTypeSelector
import app.picker.PickerKeySelector
import app.picker.PickerViewModel
import app.picker.SelectionTask
import app.screens.BoundContent
import app.cylara.SelectorLambda
import app.userlist.UserListScreen
import app.userlist.UserListUiState
import app.userlist.UserListViewModel
import com.evmeto.live.data.remote.dto.SimpleUserDto
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import kotlinx.coroutines.launch

/**
 * Builds navigation routes, list and grid content, or handles a selection, chosen by [kind].
 */
class ContentBuilder private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : (Any?) -> Unit {

    /**
     * Kind 1 (agency list) stores its arguments in call order: onBack in first, onManage in
     * second, state in third and viewModel in fourth.
     */
    constructor(onBack: (() -> Unit)?, onManage: (() -> Unit)?, state: State<*>?, viewModel: AgencyViewModel?) :
        this(1, onBack, onManage, state, viewModel)

    /**
     * Kind 3 (catalog grid) does not store in call order: state goes to first, viewModel to
     * second, onOpen to third and onItemClick to fourth, and the branch for kind 3 reads them back
     * that way.
     */
    constructor(viewModel: CatalogViewModel?, onOpen: ((Any?) -> Unit)?, state: State<*>?, onItemClick: ((Any?) -> Unit)?) :
        this(3, state, viewModel, onOpen, onItemClick)

    /**
     * Overload resolution against the next constructor turns on the declared type of the fourth
     * argument; this one binds only when that argument is typed as MutableState<*>.
     */
    constructor(second: Any?, first: Any?, third: Any?, fourth: MutableState<*>?, kind: Int) :
        this(kind, first, second, third, fourth)

    /**
     * The kind is passed explicitly here, and the slots are taken in the order second, first,
     * fourth, third. A caller must therefore pass the value meant for fourth as the third
     * argument. Kinds with no dedicated constructor (0, 4, 5 and any other value) can only be
     * built through this overload or the MutableState one above.
     */
    constructor(second: Any?, first: Any?, fourth: Any?, third: Any?, kind: Int) :
        this(kind, first, second, third, fourth)

    /**
     * Kind 2 (selectable list) puts selectedId in first, items in second, onSelect in third and
     * selection in fourth.
     */
    constructor(items: List<*>?, onSelect: ((Any?) -> Unit)?, selection: MutableState<*>?, selectedId: String?) :
        this(2, selectedId, items, onSelect, selection)

    /**
     * The argument is whatever the kind's branch casts it to: a NavGraphBuilder, a LazyListScope,
     * a LazyGridScope or a nullable Int selection.
     */
    @OptIn(ExperimentalPermissionsApi::class)
    override fun invoke(o: Any?) {
        // Only the values 0 to 5 have their own branch. Any other kind, including negative values,
        // falls through to the user-list branch at the end.
        when (kind) {
            0 -> {
                // Registers every app route with its screen content.
                val graph = o as NavGraphBuilder
                // For kind 0 the slots are first = onBack, second = the NavHostController, third =
                // the event callback and fourth = the shared MutableState. A null or mistyped slot
                // throws at its cast, and routes already added before that cast stay registered.
                val navigator = second as NavHostController
                // SlotRole destinations receive only the navigator. ComposeDestination
                // destinations receive onBack as well, and RouteContent destinations receive
                // onBack without the navigator.
                graph.composable("splash",
                    content = composableAs(composableLambdaInstance(713520143, true, SlotRole(navigator, 1))))
                graph.composable("welcome",
                    content = composableAs(composableLambdaInstance(-1425818554, true, SlotRole(navigator, 2))))
                val onBack = first as () -> Unit
                graph.composable("register",
                    content = composableAs(composableLambdaInstance(-2013280825, true, ComposeDestination(15, onBack, navigator))))
                graph.composable("password_login",
                    content = composableAs(composableLambdaInstance(1694224200, true, ComposeDestination(22, onBack, navigator))))
                graph.composable("forgot_password",
                    content = composableAs(composableLambdaInstance(1106761929, true, ComposeDestination(24, onBack, navigator))))
                graph.composable("change_password",
                    content = composableAs(composableLambdaInstance(519299658, true, RouteContent(onBack, 11))))
                val onEvent = third as (Any?) -> Unit
                val sharedState = fourth as MutableState<*>
                // "main" is the only route that uses the third and fourth slots, through
                // AppNavHost.
                graph.composable("main",
                    content = composableAs(composableLambdaInstance(-68162613, true, AppNavHost(navigator, onEvent, sharedState))))
                graph.composable("go_live",
                    content = composableAs(composableLambdaInstance(-655624884, true, ComposeDestination(28, onBack, navigator))))
                // A placeholder in the route string carries a value only when a navArgument of the
                // same name is declared. Here "roomId" links the route to its argument list.
                val liveViewerArgs = listOf(navArgument("roomId") { NavAction(2)(this) })
                graph.composable("live_viewer/{roomId}", liveViewerArgs,
                    content = composableAs(composableLambdaInstance(-1243087155, true, ComposeDestination(0, onBack, navigator))))
                val liveHostArgs = listOf(navArgument("roomId") { SerializerSetupAction(19)(this) })
                graph.composable("live_host/{roomId}", liveHostArgs,
                    content = composableAs(composableLambdaInstance(-1830549426, true, SlotRole(navigator, 0))))
                graph.composable("create_audio_room",
                    content = composableAs(composableLambdaInstance(-2115594084, true, ComposeDestination(1, onBack, navigator))))
                val cylaRaArgs = listOf(
                    navArgument("roomId") { SerializerSetupAction(20)(this) },
                    navArgument("isHost") { SerializerSetupAction(21)(this) },
                )
                // Both placeholders are path segments, so a matching route must supply a roomId
                // and an isHost, for example audio_room/42/true.
                graph.composable("audio_room/{roomId}/{isHost}", cylaRaArgs,
                    content = composableAs(composableLambdaInstance(1591910941, true, ComposeDestination(2, onBack, navigator))))
                val evriToArgs = listOf(navArgument("matchId") { SerializerSetupAction(22)(this) })
                graph.composable("pk_battle/{matchId}", evriToArgs,
                    content = composableAs(composableLambdaInstance(1004448670, true, ComposeDestination(3, onBack, navigator))))
                graph.composable("pk_leaderboard",
                    content = composableAs(composableLambdaInstance(416986399, true, ComposeDestination(4, onBack, navigator))))
                graph.composable("gift_history",
                    content = composableAs(composableLambdaInstance(-170475872, true, ComposeDestination(5, onBack, navigator))))
                graph.composable("wallet",
                    content = composableAs(composableLambdaInstance(-757938143, true, ComposeDestination(6, onBack, navigator))))
                graph.composable("buy_coins",
                    content = composableAs(composableLambdaInstance(-1345400414, true, ComposeDestination(7, onBack, navigator))))
                graph.composable("agency",
                    content = composableAs(composableLambdaInstance(-1932862685, true, ComposeDestination(8, onBack, navigator))))
                graph.composable("agency_manager",
                    content = composableAs(composableLambdaInstance(1774642340, true, ComposeDestination(9, onBack, navigator))))
                graph.composable("agency_apply",
                    content = composableAs(composableLambdaInstance(1187180069, true, RouteContent(onBack, 0))))
                graph.composable("games",
                    content = composableAs(composableLambdaInstance(1147911995, true, ComposeDestination(10, onBack, navigator))))
                graph.composable("transactions",
                    content = composableAs(composableLambdaInstance(560449724, true, RouteContent(onBack, 1))))
                val chatArgs = listOf(
                    navArgument("conversationId") { SerializerSetupAction(23)(this) },
                    navArgument("peerName") { SerializerSetupAction(24)(this) },
                )
                // The peer name travels as a path segment, so any value placed in the route has to
                // be a valid single segment.
                graph.composable("chat/{conversationId}/{peerName}", chatArgs,
                    content = composableAs(composableLambdaInstance(-27012547, true, RouteContent(onBack, 2))))
                val profileArgs = listOf(navArgument("userId") { SerializerSetupAction(25)(this) })
                graph.composable("profile/{userId}", profileArgs,
                    content = composableAs(composableLambdaInstance(-614474818, true, ComposeDestination(11, onBack, navigator))))
                graph.composable("edit_profile",
                    content = composableAs(composableLambdaInstance(-1201937089, true, RouteContent(onBack, 3))))
                val followListArgs = listOf(
                    navArgument("userId") { SerializerSetupAction(26)(this) },
                    navArgument("tab") { SerializerSetupAction(27)(this) },
                )
                graph.composable("follow_list/{userId}/{tab}", followListArgs,
                    content = composableAs(composableLambdaInstance(-1789399360, true, ComposeDestination(12, onBack, navigator))))
                graph.composable("notifications",
                    content = composableAs(composableLambdaInstance(1918105665, true, ComposeDestination(13, onBack, navigator))))
                graph.composable("host_apply",
                    content = composableAs(composableLambdaInstance(1330643394, true, RouteContent(onBack, 4))))
                graph.composable("host_earnings",
                    content = composableAs(composableLambdaInstance(743181123, true, ComposeDestination(14, onBack, navigator))))
                val hostTiersArgs = listOf(navArgument("kind") { NavAction(3)(this) })
                graph.composable("host_tiers/{kind}", hostTiersArgs,
                    content = composableAs(composableLambdaInstance(155718852, true, RouteContent(onBack, 5))))
                graph.composable("host_rewards",
                    content = composableAs(composableLambdaInstance(116450778, true, ComposeDestination(16, onBack, navigator))))
                graph.composable("host_withdraw",
                    content = composableAs(composableLambdaInstance(-471011493, true, ComposeDestination(17, onBack, navigator))))
                graph.composable("settings",
                    content = composableAs(composableLambdaInstance(-1058473764, true, ComposeDestination(18, onBack, navigator))))
                graph.composable("deposit_history",
                    content = composableAs(composableLambdaInstance(-1645936035, true, RouteContent(onBack, 6))))
                graph.composable("coin_seller",
                    content = composableAs(composableLambdaInstance(2061568990, true, RouteContent(onBack, 7))))
                graph.composable("store",
                    content = composableAs(composableLambdaInstance(1474106719, true, ComposeDestination(19, onBack, navigator))))
                graph.composable("support",
                    content = composableAs(composableLambdaInstance(886644448, true, ComposeDestination(20, onBack, navigator))))
                graph.composable("support_new",
                    content = composableAs(composableLambdaInstance(299182177, true, ComposeDestination(21, onBack, navigator))))
                val ticketArgs = listOf(navArgument("ticketId") { NavAction(4)(this) })
                // "support" and "support/{ticketId}" are separate patterns. The bare path matches
                // only the first, and a path with one more segment matches only the second.
                graph.composable("support/{ticketId}", ticketArgs,
                    content = composableAs(composableLambdaInstance(-288280094, true, RouteContent(onBack, 8))))
                val legalArgs = listOf(navArgument("page") { NavAction(5)(this) })
                graph.composable("legal/{page}", legalArgs,
                    content = composableAs(composableLambdaInstance(-875742365, true, RouteContent(onBack, 9))))
                graph.composable("delete_account",
                    content = composableAs(composableLambdaInstance(-915010439, true, ComposeDestination(23, onBack, navigator))))
                val webviewArgs = listOf(
                    navArgument("url") { NavAction(6)(this) },
                    navArgument("game") { SerializerSetupAction(16)(this) },
                    navArgument("title") { SerializerSetupAction(17)(this) },
                    navArgument("art") { SerializerSetupAction(18)(this) },
                )
                // url is a required path segment, while game, title and art are query parameters
                // after "?". Query parameters may be left out of a navigated route, and the
                // defaults or nullability set by their navArgument blocks then apply.
                graph.composable("webview/{url}?game={game}&title={title}&art={art}", webviewArgs,
                    content = composableAs(composableLambdaInstance(-1502472710, true, RouteContent(onBack, 10))))
                graph.composable("search",
                    content = composableAs(composableLambdaInstance(-2089934981, true, ComposeDestination(25, onBack, navigator))))
                graph.composable("leaderboard",
                    content = composableAs(composableLambdaInstance(1617570044, true, ComposeDestination(26, onBack, navigator))))
                graph.composable("vip",
                    content = composableAs(composableLambdaInstance(1030107773, true, ComposeDestination(27, onBack, navigator))))
            }
            // The order of items is: top bar, then either a loading item or membership card,
            // agency list, spacer and join section. For example, a non-member with no locked
            // membership and 3 agencies gets the top bar, a StateContent item, 3 agency rows, the
            // spacer and the BoundContent(4) item.
            1 -> {
                val scope = o as LazyListScope
                val onBack = first as () -> Unit
                val onManage = second as () -> Unit
                val state = third as State<*>
                scope.item(content = composableLambdaInstance(1149496895, true, AgencyTopBarItem(onBack, onManage, state, 0)))
                val screenStyle = AgencyScreen.style
                // While loading, only the top bar and one loading item are emitted, and the rest
                // of the state is ignored.
                if ((state.value as AgencyUiState).loading) {
                    scope.item(content = AgencyComposables.loadingItem)
                } else {
                    // A membership is shown only when it is non-null and isMember() is true. A
                    // stored membership for a non-member is dropped here, so no card appears for
                    // it.
                    var membership = (state.value as AgencyUiState).membership
                    if (membership != null) {
                        if (!(state.value as AgencyUiState).isMember()) {
                            membership = null
                        }
                        if (membership != null) {
                            scope.item(content = composableLambdaInstance(-1897469442, true, BoundContent(3, membership, state)))
                        }
                    }
                    val hasAgencies = (state.value as AgencyUiState).agencies.isNotEmpty()
                    // The view model is cast even when no agencies are shown, because the join
                    // section below also needs it.
                    val viewModel = fourth as AgencyViewModel
                    if (hasAgencies) {
                        val current = (state.value as AgencyUiState).membership
                        // The agency list appears only when there is at least one agency, the user
                        // is not a member and any existing membership is not locked. A locked
                        // membership hides the list even for a non-member.
                        if ((current == null || !current.locked) && !(state.value as AgencyUiState).isMember()) {
                            scope.item(content = composableLambdaInstance(-132195439, true, StateContent(state, 4)))
                            val agencies = (state.value as AgencyUiState).agencies
                            val keyOf = NavAction(27)
                            val size = agencies.size
                            val key = IndexedKey(7, keyOf, agencies)
                            val contentType = ListContentType(agencies, 10)
                            val row = AgencyListItem(agencies, viewModel, state, 0)
                            // One row is emitted per agency. Keys and content types come from the
                            // same agencies list, so the three must describe the same list and its
                            // size.
                            scope.items(size, key, contentType, composableLambdaInstance(-632812321, true, row))
                        }
                    }
                    // The spacer and join section follow the same member and lock test as the list
                    // but do not need agencies. A non-member with an empty agency list still sees
                    // them.
                    if (!(state.value as AgencyUiState).isMember()) {
                        val current = (state.value as AgencyUiState).membership
                        if (current == null || !current.locked) {
                            scope.item(content = AgencyComposables.sectionSpacer)
                            scope.item(content = composableLambdaInstance(400391753, true, BoundContent(4, viewModel, state)))
                        }
                    }
                }
            }
            // Kind 2 has no header or state checks. It emits exactly items.size rows, and an empty
            // list emits nothing.
            2 -> {
                val scope = o as LazyListScope
                val keyOf = SelectorLambda(1)
                val items = second as List<*>
                val size = items.size
                val key = IndexedKey(8, keyOf, items)
                val contentType = ListContentType(items, 12)
                val selection = fourth as MutableState<*>
                // selectedId is cast to a non-null String, so a null selectedId throws before any
                // row is added.
                val selectedId = first as String
                val onSelect = third as (Any?) -> Unit
                val row = ListRowContent(items, onSelect, selection, selectedId, 1, false)
                scope.items(size, key, contentType, composableLambdaInstance(-632812321, true, row))
            }
            // Kind 3 always emits the header first. It then emits exactly one of four cases,
            // checked in this order: loading, error, empty, or the item cards.
            3 -> {
                val scope = o as LazyGridScope
                val headerSpan = SelectorLambda(20)
                val viewModel = second as CatalogViewModel
                val onOpen = third as (Any?) -> Unit
                val state = first as State<*>
                val header = CatalogHeader(viewModel, onOpen, state, 3)
                // The header's span comes from the selector rather than from the default of one
                // cell.
                scope.item(span = headerSpan as LazyGridItemSpanScope.() -> GridItemSpan,
                    content = composableAs(composableLambdaInstance(-1066295405, true, header)))
                val categories = CatalogDefaults.categories
                // loading is checked before error. A state that is both loading and has an error
                // shows the loading cells, not the error item.
                if ((state.value as CatalogUiState).loading) {
                    // The placeholder count is fixed at 6 and does not depend on how many items
                    // will arrive.
                    scope.items(6, itemContent = composableAs(CatalogComposables.loading))
                } else if ((state.value as CatalogUiState).error != null) {
                    val span = SelectorLambda(21)
                    scope.item(span = span as LazyGridItemSpanScope.() -> GridItemSpan,
                        content = composableAs(composableLambdaInstance(-1575350761, true, BoundContent(12, viewModel, state))))
                } else if ((state.value as CatalogUiState).items.isEmpty()) {
                    val span = SelectorLambda(22)
                    scope.item(span = span as LazyGridItemSpanScope.() -> GridItemSpan,
                        content = composableAs(composableLambdaInstance(-1711378058, true, StateContent(state, 6))))
                } else {
                    val items = (state.value as CatalogUiState).items
                    val keyOf = SelectorLambda(23)
                    val size = items.size
                    val key = IndexedKey(21, keyOf, items)
                    val contentType = ListContentType(items, 28)
                    val onItemClick = fourth as (Any?) -> Unit
                    val card = CardItemContent(1, onItemClick, items)
                    // Passing null for the span gives each card the grid's default single-cell
                    // span, unlike the spanned header, error, empty and footer items.
                    scope.items(size, key as (Int) -> Any, null, contentType, composableAs(composableLambdaInstance(699646206, true, card)))
                    // The loading-more footer is added only in the non-empty branch, after all
                    // cards. With 20 items and loadingMore set, the grid holds the header, 20
                    // cards and the footer.
                    if ((state.value as CatalogUiState).loadingMore) {
                        scope.item(span = SelectorLambda(24) as LazyGridItemSpanScope.() -> GridItemSpan,
                            content = composableAs(CatalogComposables.loadingMore))
                    }
                }
            }
            // For kind 4, first holds the PickerViewModel, second holds the permission state,
            // third holds a flag state that is set to true, and fourth holds the state that keeps
            // the pending selection.
            4 -> {
                // With permission the selection is handled right away; otherwise it is stored and permission is requested.
                val selected = o as Int?
                val permission = second as MultiplePermissionsState
                // allPermissionsGranted requires every permission in the group. One denied
                // permission sends the call down the request path.
                if (permission.allPermissionsGranted) {
                    val viewModel = first as PickerViewModel
                    // The selection task runs in viewModelScope, so it is cancelled when the view
                    // model is cleared, and invoke returns without waiting for it.
                    viewModel.viewModelScope.launch(block = SelectionTask(selected, viewModel, null))
                } else {
                    (fourth as androidx.compose.runtime.MutableState<Any?>).value = selected
                    (third as androidx.compose.runtime.MutableState<Any?>).value = true
                    // The pending selection and the flag are written before the request is
                    // launched, so both hold their new values by the time the request starts.
                    permission.launchMultiplePermissionRequest()
                }
            }
            // Kind 5 uses first and fourth as nullable Ints and passes them to each row. A null in
            // either slot is allowed, but a non-Int value throws.
            5 -> {
                val scope = o as LazyListScope
                val keyOf = ItemKeySelector(25)
                val items = second as List<*>
                val size = items.size
                val key = IndexedKey(28, keyOf, items)
                val contentType = ItemTypeSelector(items, 6)
                val secondValue = fourth as Int?
                val onSelect = third as (Any?) -> Unit
                val firstValue = first as Int?
                val row = ListRowContent(items, firstValue, secondValue, onSelect, 4)
                // As with kind 2, the row count is items.size, and an empty list adds no rows.
                scope.items(size, key, contentType, composableLambdaInstance(-632812321, true, row))
            }
            else -> {
                // The fallback branch expects first = the user-list State, second =
                // UserListViewModel, third = a non-null SimpleUserDto and fourth = a MutableState.
                val scope = o as LazyListScope
                val viewModel = second as UserListViewModel
                val state = first as State<*>
                // The header item is always emitted first, even when the user list is empty.
                scope.item(content = composableLambdaInstance(1074226127, true, BoundContent(14, viewModel, state)))
                val screenStyle = UserListScreen.style
                val users = (state.value as UserListUiState).users
                val keyOf = PickerKeySelector(12)
                val size = users.size
                // Keys come from ItemKeyMapper here rather than IndexedKey, but they are still
                // built over the same users list as the row count and content types.
                val key = ItemKeyMapper(4, keyOf, users)
                val contentType = ItemTypeSelector(users, 10)
                val user = third as SimpleUserDto
                val selection = fourth as MutableState<*>
                val row = ListRowContent(users, user, state, selection, 5)
                // Every row receives the whole users list, the given user, the state and the
                // selection. With 5 users, this adds 5 rows after the header.
                scope.items(size, key, contentType, composableLambdaInstance(-1091073711, true, row))
            }
        }
        return Unit
    }
}
