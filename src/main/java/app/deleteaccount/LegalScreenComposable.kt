/*
 * Packs the callbacks and state of several screens into five untyped slots and runs the branch for
 * its variant when invoked: it dispatches UI actions, builds a WebView, or adds items to a lazy
 * list. The secondary constructors only reorder arguments into slots; variants 0 and 1 come from
 * the primary one. Each branch casts its argument and slots to the types it expects, so slots
 * filled for another variant throw ClassCastException.
 */
package app.deleteaccount

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.agency.SelectableListItem
import app.agency.listItemKey
import app.live.ui.LinkClicked
import app.live.ui.LiveUiAction
import app.live.ui.NoAction
import app.live.ui.PrimaryClicked
import app.live.ui.RoomClicked
import app.live.ui.SecondaryClicked
import app.live.ui.UserClicked
import app.live.ui.WebViewLayoutListener
import app.live.ui2.CylaRaPlaceholder
import app.live.ui2.CylaRaRow
import app.live.ui2.AudioRoomsEmpty
import app.live.ui2.AudioRoomsError
import app.live.ui2.AudioRoomsFooter
import app.live.ui2.AudioRoomsTopBar
import app.live.ui2.AudioRoomsUiState
import app.live.ui2.AudioRoomsViewModel
import app.live.ui2.FeaturedCylaRa
import app.live.ui2.FeaturedRoomTitle
import app.live.ui2.OtherRoomsTitle
import app.live.ui2.SeeAllRoomsButton
import app.live.ui2.cylaRaKey
import app.vip.VipBenefitRow
import app.vip.VipBenefitsTitle
import app.vip.VipEmptyPlans
import app.vip.VipHistoryRow
import app.vip.VipHistoryTitle
import app.vip.VipLoading
import app.vip.VipPlanList
import app.vip.VipPlanSummary
import app.vip.VipPlansTitle
import app.vip.VipStatusCard
import app.vip.VipTopBar
import app.vip.VipUiState
import app.vip.VipViewModel
import app.vip.historyKey
import com.evmeto.live.data.remote.dto.CylaRaDto
import com.evmeto.live.data.remote.dto.VipPlanDto

/**
 * Shared callback for several screens, chosen by [variant]:
 * 0 dispatches a [LiveUiAction], 1 creates the WebView, 2 fills a lazy row,
 * 3 fills the audio room list and 4 fills the VIP screen.
 */
class LegalScreenComposable(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val variant: Int
) : (Any?) -> Any? {

    /**
     * Slots for variant 2: first onSelect, second items, third extraItems, fourth selectedId,
     * fifth selectionState.
     */
    constructor(
        selectionState: State<*>,
        onSelect: (Any?) -> Unit,
        selectedId: Int?,
        items: List<*>,
        extraItems: List<*>
    ) : this(onSelect, items, extraItems, selectedId, selectionState, 2)

    /**
     * Slots for variant 3: first onRoomClick, second uiState, third viewModel, fourth
     * onCreateRoom, fifth onSeeAll.
     */
    constructor(
        onCreateRoom: () -> Unit,
        uiState: State<AudioRoomsUiState>,
        viewModel: AudioRoomsViewModel,
        onRoomClick: (CylaRaDto) -> Unit,
        onSeeAll: () -> Unit
    ) : this(onRoomClick, uiState, viewModel, onCreateRoom, onSeeAll, 3)

    /**
     * Slots for variant 4, handled by the else branch of invoke: first plan, second uiState, third
     * viewModel, fourth onBack, fifth onHistory.
     */
    constructor(
        plan: VipPlanDto?,
        onBack: () -> Unit,
        onHistory: () -> Unit,
        uiState: State<VipUiState>,
        viewModel: VipViewModel
    ) : this(plan, uiState, viewModel, onBack, onHistory, 4)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0 -> {
                // Slots hold one callback per action. First gets the room id, second the user id,
                // and third the URL. Fourth handles the primary click and fifth the secondary
                // click. NoAction is ignored.
                when (val action = arg as LiveUiAction) {
                    is RoomClicked -> (first as (Int?) -> Unit).invoke(action.roomId)
                    is UserClicked -> (second as (Int?) -> Unit).invoke(action.userId)
                    is LinkClicked -> (third as (String) -> Unit).invoke(action.url)
                    PrimaryClicked -> (fourth as () -> Unit).invoke()
                    SecondaryClicked -> (fifth as () -> Unit).invoke()
                    NoAction -> Unit
                }
            }
            1 -> {
                val context = arg as Context
                val view = WebView(context)
                view.settings.javaScriptEnabled = true
                view.settings.domStorageEnabled = true
                view.settings.useWideViewPort = true
                view.settings.loadWithOverviewMode = true
                view.settings.javaScriptCanOpenWindowsAutomatically = true
                view.settings.mediaPlaybackRequiresUserGesture = false
                // Slots: first is the URL, second and third are Boolean states for the page
                // client, fourth is an int state for the chrome client, and fifth receives the
                // built view.
                view.webViewClient = LegalWebViewClient(
                    second as MutableState<Boolean>,
                    third as MutableState<Boolean>
                )
                view.webChromeClient = LegalWebChromeClient(fourth as MutableIntState)
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                val url = first as String
                // Load only once the view has been laid out.
                if (view.height > 0) {
                    view.loadUrl(url)
                } else {
                    // A newly created view has not been laid out, so its height is normally 0 and
                    // this branch runs; the listener gets the view and URL to load later.
                    view.addOnLayoutChangeListener(WebViewLayoutListener(view, url, 1))
                }
                (fifth as MutableState<WebView?>).value = view
                // The only branch whose result is not Unit.
                return view
            }
            2 -> {
                val scope = arg as LazyListScope
                // Joined and capped at 12. For example, 10 items and 5 extras show all 10 items
                // plus the first 2 extras; with 12 or more items, no extras appear.
                val list = ((second as List<Any?>) + (third as List<Any?>)).take(12)
                val onSelect = first as (Any?) -> Unit
                val selectedId = fourth as Int?
                val selectionState = fifth as State<*>
                // Keys must be unique across the joined list, as lazy lists reject duplicate keys.
                scope.items(list, key = { listItemKey(it) }) { item ->
                    SelectableListItem(item, selectedId, onSelect, selectionState)
                }
            }
            3 -> {
                val scope = arg as LazyListScope
                val onCreateRoom = fourth as () -> Unit
                // The top bar is added in every state, before anything else.
                scope.item { AudioRoomsTopBar(onCreateRoom) }
                val state = second as State<AudioRoomsUiState>
                // While loading, four placeholders replace all other content, including the
                // trailing item.
                if (state.value.loading) {
                    scope.items(4) { CylaRaPlaceholder() }
                } else {
                    val error = state.value.error
                    val viewModel = third as AudioRoomsViewModel
                    // One trailing item is chosen below and added last: the error view, the empty
                    // view, or the footer.
                    val content: @Composable LazyItemScope.() -> Unit
                    // An error wins even when rooms are present, so none of them are shown.
                    if (error != null) {
                        content = { AudioRoomsError(viewModel, state) }
                    } else if (state.value.rooms.isEmpty()) {
                        content = { AudioRoomsEmpty(onCreateRoom) }
                    } else {
                        // For example, three rooms give one featured card and two rows under the
                        // other-rooms title, while a single room shows no such title.
                        val featured = state.value.rooms.first()
                        val others = state.value.rooms.drop(1)
                        scope.item { FeaturedRoomTitle() }
                        val onRoomClick = first as (CylaRaDto) -> Unit
                        scope.item { FeaturedCylaRa(featured, onRoomClick) }
                        if (others.isNotEmpty()) {
                            scope.item { OtherRoomsTitle(others) }
                            scope.items(others, key = { cylaRaKey(it) }) { room ->
                                CylaRaRow(room, onRoomClick)
                            }
                        }
                        val onSeeAll = fifth as () -> Unit
                        // The see-all button appears only when there is at least one room.
                        scope.item { SeeAllRoomsButton(onSeeAll) }
                        content = { AudioRoomsFooter(viewModel, state) }
                    }
                    scope.item(content = content)
                }
            }
            else -> {
                val scope = arg as LazyListScope
                val onBack = fourth as () -> Unit
                val onHistory = fifth as () -> Unit
                val state = second as State<VipUiState>
                // The top bar and status card are always the first two items.
                scope.item { VipTopBar(onBack, onHistory, state) }
                val viewModel = third as VipViewModel
                scope.item { VipStatusCard(viewModel, state) }
                // Only one of loading, empty plans or the plan section is shown, with loading
                // checked first.
                if (state.value.loading) {
                    scope.item { VipLoading() }
                } else if (state.value.plans.isEmpty()) {
                    scope.item { VipEmptyPlans(viewModel, state) }
                } else {
                    scope.item { VipPlansTitle() }
                    scope.item { VipPlanList(state, viewModel) }
                    scope.item { VipBenefitsTitle() }
                    // The plan may be null; the summary is still added, but the benefit rows are
                    // then skipped.
                    val plan = first as VipPlanDto?
                    scope.item { VipPlanSummary(plan) }
                    val benefits = plan?.benefits
                    if (!benefits.isNullOrEmpty()) {
                        scope.items(benefits) { benefit -> VipBenefitRow(benefit) }
                    }
                }
                // History is listed in every state, even while loading, whenever it has entries.
                if (state.value.history.isNotEmpty()) {
                    scope.item { VipHistoryTitle() }
                    val history = state.value.history
                    scope.items(history, key = { historyKey(it) }) { entry -> VipHistoryRow(entry) }
                }
            }
        }
        return Unit
    }
}
