/*
 * Acts as one callback type for many call sites: the constructor fixes selector, primary and
 * secondary, and each invoke switches on selector, casts primary, secondary and the argument p1 to
 * the types that branch expects, and runs that branch. Branches open user cards from chat lines,
 * fill lazy lists, start uploads, build a WebView or a preview view, register lifecycle observers
 * and keep the screen on. Most branches return Unit, while the view-building and observer branches
 * return the object they create. A selector paired with values of other types fails with
 * ClassCastException at the first cast.
 */
package app.live.ui

import A0.l1_2
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import app.banner.BannerActions
import app.banner.BannerUiState
import app.beauty.BeautySettings
import app.filter.FilterUiState
import app.filter.FilterViewModel
import app.image.BoundItemContent
import app.image.ImageUploadViewModel
import app.image.ItemContent
import app.image.ItemKey
import app.image.UploadImageJob
import app.listing.KeyExtractor
import app.live.audio.CylaRaState
import app.live.audio.CylaRaViewModel
import app.live.audio.ChatLine
import app.live.audio.IndexedKey
import app.live.room.KeySelector
import app.live.room.LiveRoomStyles
import app.live.room.LiveRoomViewModel
import app.cylara.ObserverDisposable
import app.media.ItemContentType
import app.media.MediaUploadViewModel
import app.media.UploadMediaJob
import app.records.RecordContentType
import app.records.RecordListComposables
import app.records.RecordListSection
import app.records.RecordListState
import app.records.RecordListViewModel
import app.screen.KeepScreenOnState
import app.search.SearchActions
import app.search.SearchComposables
import app.search.SearchSection
import app.search.SearchUiState
import app.stream.StreamController
import app.tags.TagRowState
import app.video.VideoController
import app.web.WebSheetController
import com.evmeto.live.data.remote.dto.CylaRaDto
import m1.S0_2

/**
 * Shared callback whose behaviour is chosen by [selector]; [primary] and [secondary]
 * hold the values captured for that callback.
 */
class SubmitAction(
    val selector: Int,
    val primary: Any?,
    val secondary: Any?,
) : (Any?) -> Any? {
    /**
     * Selectors 0 to 20 each have their own branch; any other value, for example 21 or -1, falls
     * to the else branch, which treats p1 as a list scope and primary as a record list state.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (selector) {
    // Selector 17 runs primary with no argument first and only then passes the Int in p1 to
    // secondary, so for p1 = 3 secondary receives 3 after primary has finished.
    17 -> {
                val index = p1 as Int
                (primary as () -> Any?).invoke()
                (secondary as (Any?) -> Any?).invoke(index)
                Unit
            }
    // Selector 12 uses secondary as a fixed key, so every call writes the newest text under that
    // same key.
    12 -> {
                val value = p1 as String
                (primary as K0.v_2<String, String>).put(secondary as String, value)
                Unit
            }
    16 -> {
                val line = p1 as ChatLine
                val userIdValue: Number? = line.userId
                // Chat lines with a null userId open nothing; the Number is narrowed with toInt
                // before comparison.
                if (userIdValue != null) {
                    val userId = userIdValue.toInt()
                    val hostId = ((secondary as l1_2<*>).value as CylaRaState).currentHostId()
                    // isHost needs a current host id equal to the sender: host 42 with sender 42
                    // gives true, while no host gives false.
                    val isHost = hostId != null && userId == hostId
                    val avatar = line.avatar
                    val nickname = line.nickname
                    val target = UserCardTarget(userId, 8, nickname, avatar, null, isHost)
                    (primary as CylaRaViewModel).showUserCard(target)
                }
                Unit
            }
    // Selector 9 emits a header item, then one keyed item per tag; the header and the items get
    // the same tagState and onSelect.
    9 -> {
                val scope = p1 as h0.g_2
                val tagState = primary as TagRowState
                val onSelect = secondary as (Any?) -> Any?
                val header = ComposableSection(10, tagState, onSelect)
                h0.g_2.k0(scope, null, I0.b_2(574398167, true, header), 3)
                // tags is read once, so the item count, key provider and content type provider all
                // use the same list for this pass.
                val tags = tagState.tags
                val keySelector = KeySelector(12)
                val size = tags.size
                val key = ItemKey(15, keySelector, tags)
                val contentType = K0.a_2(tags, 20)
                val item = BoundItemContent(tags, tagState, onSelect, 2)
                scope.l0(size, key, contentType, I0.b_2(-632812321, true, item))
                Unit
            }
    // Selector 3 sets the Boolean in secondary to false before launching UploadImageJob in the
    // view model's scope, so the flag is already false while the upload runs.
    3 -> {
                val uri = p1 as Uri
                (secondary as A0.m0_2<Boolean>).value = false
                val viewModel = primary as ImageUploadViewModel
                Q8.H_2.y(androidx.lifecycle.S_2.l(viewModel), null, null, UploadImageJob(viewModel, uri, null), 3)
                Unit
            }
    // Selector 1 builds a new WebView on every call; primary is the URL and secondary is the
    // loading flag handed to WebLoadingClient.
    1 -> {
                val context = p1 as Context
                val view = WebView(context)
                view.settings.javaScriptEnabled = true
                view.settings.domStorageEnabled = true
                view.settings.useWideViewPort = true
                view.settings.loadWithOverviewMode = true
                view.settings.javaScriptCanOpenWindowsAutomatically = true
                view.settings.mediaPlaybackRequiresUserGesture = false
                val loading = secondary as A0.m0_2<Boolean>
                view.webViewClient = WebLoadingClient(loading)
                view.layoutParams = ViewGroup.LayoutParams(-1, -1)
                // The view was created a few lines above and has not been laid out yet, so its
                // height here is 0 and loading goes through WebViewLayoutListener.
                val height = view.height
                val url = primary as String
                // Load right away once laid out, otherwise wait for the first non-empty layout.
                if (height > 0) {
                    view.loadUrl(url)
                } else {
                    view.addOnLayoutChangeListener(WebViewLayoutListener(view, url, 0))
                }
                // Returns the WebView rather than Unit.
                view
            }
    // Selector 20 takes the banner items from the current state value and emits one keyed item per
    // banner, giving each item the items, the actions and the state itself.
    20 -> {
                val scope = p1 as h0.g_2
                val state = primary as l1_2<*>
                val items = (state.value as BannerUiState).items
                val keyExtractor = KeyExtractor(20)
                val size = items.size
                val key = IndexedKey(15, keyExtractor, items)
                val contentType = ItemContentType(items, 27)
                val actions = secondary as BannerActions
                val item = BoundItemContent(items, actions, state, 5)
                scope.l0(size, key, contentType, I0.b_2(-632812321, true, item))
                Unit
            }
    // Selector 15 adds an observer built from the view model to the owner's lifecycle and returns
    // an ObserverDisposable holding that same owner and observer.
    15 -> {
                val viewModel = secondary as CylaRaViewModel
                val observer = L2.n_2(viewModel, 3)
                val owner = primary as androidx.lifecycle.t_2
                owner.i().a(observer)
                ObserverDisposable(owner, observer, 1)
            }
    2 -> {
                val view = primary as View
                val activity = secondary as Activity?
                view.keepScreenOn = true
                // Every call raises the shared KeepScreenOnState.count before the window flags are
                // chosen from it; a count of 0 before the call becomes 1 and the addFlags path
                // runs.
                KeepScreenOnState.count++
                if (activity != null) {
                    val window: Window? = activity.window
                    if (window != null) {
                        if (KeepScreenOnState.count > 0) {
                            window.addFlags(128)
                        } else {
                            window.clearFlags(128)
                        }
                    }
                }
                // This branch's result is what M2.l_2 builds from the view and activity, not Unit.
                M2.l_2(2, view, activity)
            }
    // Selector 0 is the tap action FocusRequesterEffect installs; it always calls primary's focus
    // object, and a null keyboard controller in secondary only skips the second call.
    0 -> {
                (primary as R0.h_2 as androidx.compose.ui.focus.b_2).a(8, true, true)
                val keyboardController = secondary as S0_2?
                if (keyboardController != null) {
                    (keyboardController as m1.o0_2).a()
                }
                Unit
            }
    // Selectors 18 and 19 both add an observer to the lifecycle in primary and return Z3.k's
    // result built from that lifecycle and observer; they differ only in controller type and the
    // numbers passed.
    18 -> {
                val controller = secondary as StreamController
                val observer = L2.n_2(controller, 4)
                val lifecycle = primary as androidx.lifecycle.S_2
                lifecycle.a(observer)
                Z3.k(lifecycle, observer, 2)
            }
    // Selector 10 sends an OpenUrlEvent for the URL in p1 through primary before dismissing the
    // sheet in secondary.
    10 -> {
                val url = p1 as String
                val event = OpenUrlEvent(url)
                (primary as (Any?) -> Any?).invoke(event)
                (secondary as WebSheetController).dismiss()
                Unit
            }
    // Selector 8 emits a header, then one item per option; unlike the other list branches it
    // passes no key provider.
    8 -> {
                val scope = p1 as h0.g_2
                val viewModel = primary as FilterViewModel
                val state = secondary as l1_2<*>
                val header = ComposableSection(9, viewModel, state)
                h0.g_2.k0(scope, null, I0.b_2(-76743787, true, header), 3)
                val options = (state.value as FilterUiState).options
                val size = options.size
                val contentType = K0.a_2(options, 15)
                val item = BoundItemContent(options, viewModel, state, 1)
                scope.l0(size, null, contentType, I0.b_2(-632812321, true, item))
                Unit
            }
    19 -> {
                val controller = secondary as VideoController
                val observer = L2.n_2(controller, 5)
                val lifecycle = primary as androidx.lifecycle.S_2
                lifecycle.a(observer)
                Z3.k(lifecycle, observer, 3)
            }
    // Selector 7 always emits the two header rows, then exactly one body, checked in this order:
    // query too short, empty results, results, recommendations.
    7 -> {
                val scope = p1 as h0.g_2
                val state = primary as SearchUiState
                val header = SearchSection(state, 0)
                h0.g_2.k0(scope, null, I0.b_2(1054688410, true, header), 3)
                val actions = secondary as SearchActions
                val queryRow = ComposableSection(6, state, actions)
                h0.g_2.k0(scope, null, I0.b_2(-916481647, true, queryRow), 3)
                val results = state.results
                // Only a computed length of exactly 1 shows queryTooShort; 0, 2 or more fall
                // through to the result checks.
                val length = N8.m_2.e1(state.query).toString().length
                if (1 <= length && length < 2) {
                    val content = SearchComposables.queryTooShort
                    h0.g_2.k0(scope, null, content, 3)
                } else if (results != null && results.isEmpty()) {
                    val emptyResults = SearchSection(state, 1)
                    h0.g_2.k0(scope, null, I0.b_2(2091294779, true, emptyResults), 3)
                } else if (results != null) {
                    val keySelector = KeySelector(6)
                    val size = results.size
                    val key = ItemKey(9, keySelector, results)
                    val contentType = K0.a_2(results, 13)
                    val item = M2.v_2(1, results, actions)
                    scope.l0(size, key, contentType, I0.b_2(-632812321, true, item))
                } else {
                    // The recommendations header is added even when the list is empty, and
                    // noRecommendations follows it then.
                    h0.g_2.k0(scope, null, SearchComposables.recommendationsHeader, 3)
                    val recommendations = state.recommendations
                    if (!recommendations.isEmpty()) {
                        val keySelector = KeySelector(7)
                        val size = recommendations.size
                        val key = ItemKey(10, keySelector, recommendations)
                        val contentType = K0.a_2(recommendations, 14)
                        val item = ItemContent(recommendations, 2)
                        scope.l0(size, key, contentType, I0.b_2(-632812321, true, item))
                    } else {
                        val content = SearchComposables.noRecommendations
                        h0.g_2.k0(scope, null, content, 3)
                    }
                }
                Unit
            }
    // Selector 11 follows selector 3 for media: the flag is cleared first, then UploadMediaJob is
    // launched with the URI.
    11 -> {
                val uri = p1 as Uri
                (secondary as A0.m0_2<Boolean>).value = false
                val viewModel = primary as MediaUploadViewModel
                Q8.H_2.y(androidx.lifecycle.S_2.l(viewModel), null, null, UploadMediaJob(viewModel, uri, null), 3)
                Unit
            }
    // Selector 5 follows selector 15 with a LiveRoomViewModel, passing 0 instead of 1 as
    // ObserverDisposable's last argument.
    5 -> {
                val viewModel = secondary as LiveRoomViewModel
                val observer = L2.n_2(viewModel, 1)
                val owner = primary as androidx.lifecycle.t_2
                owner.i().a(observer)
                ObserverDisposable(owner, observer, 0)
            }
    // Selector 14 returns the new preview view at once; the future in primary runs the listener
    // built from the future, view and owner on the context's main executor.
    14 -> {
                val context = p1 as Context
                val previewView = R.k(context)
                previewView.setScaleType(R.i_2.FILL_CENTER)
                val future = primary as b5.b_2<*>
                val owner = secondary as androidx.lifecycle.t_2
                future.a(D.c0_2(future, previewView, owner, 6), O1.h_2.getMainExecutor(context))
                previewView
            }
    6 -> {
                val line = p1 as ChatLine
                val userIdValue: Number? = line.userId
                if (userIdValue != null) {
                    val userId = userIdValue.toInt()
                    val highlight: T0.G_2 = LiveRoomStyles.highlight
                    val room: CylaRaDto? = ((secondary as l1_2<*>).value as LiveRoomViewModel.JoinState).room
                    val hostId: Int? = room?.hostId
                    // A null room or null host id makes isHost false even when the sender has an
                    // id.
                    val isHost = room != null && hostId != null && userId == hostId
                    val avatar = line.avatar
                    val nickname = line.nickname
                    val target = UserCardTarget(userId, 8, nickname, avatar, null, isHost)
                    (primary as LiveRoomViewModel).showUserCard(target)
                }
                Unit
            }
    // Selector 13 passes a copy of the settings with only enabled changed to the Boolean in p1;
    // secondary itself is not modified.
    13 -> {
                val isChecked = p1 as Boolean
                val updated = (secondary as BeautySettings).copy(enabled = isChecked)
                (primary as (Any?) -> Any?).invoke(updated)
                Unit
            }
    // Selector 4 runs secondary only when N8.m_2.G0 returns false for the string in primary.
    4 -> {
                if (!N8.m_2.G0(primary as String)) {
                    (secondary as () -> Any?).invoke()
                }
                Unit
            }
    else -> {
                val scope = p1 as h0.g_2
                val state = primary as l1_2<*>
                // Loading takes precedence: while isLoading is true only the loading item is
                // emitted, even if old items or an error are present.
                if ((state.value as RecordListState).isLoading) {
                    h0.g_2.m0(scope, 8, RecordListComposables.loading)
                } else {
                    val errorMessage = (state.value as RecordListState).errorMessage
                    val viewModel = secondary as RecordListViewModel
                    // An error message wins over items, so a state holding both shows only the
                    // error section.
                    if (errorMessage != null) {
                        val errorSection = RecordListSection(viewModel, state, 0)
                        val content = I0.b_2(-1262006150, true, errorSection)
                        h0.g_2.k0(scope, null, content, 3)
                    } else if (!(state.value as RecordListState).items.isEmpty()) {
                        val items = (state.value as RecordListState).items
                        val keyExtractor = KeyExtractor(22)
                        val size = items.size
                        val key = IndexedKey(18, keyExtractor, items)
                        val contentType = RecordContentType(items, 1)
                        val item = ItemContent(items, 13)
                        scope.l0(size, key, contentType, I0.b_2(-632812321, true, item))
                        // With page 2, pageCount 5 and isLoadingMore false the load-more section
                        // is added; page 5 of 5, or any page while more is loading, adds nothing.
                        val value = state.value as RecordListState
                        // More pages remain and none is loading: show the load-more item.
                        if (value.page < value.pageCount && !value.isLoadingMore) {
                            val loadMoreSection = RecordListSection(viewModel, state, 1)
                            h0.g_2.k0(scope, null, I0.b_2(-267934667, true, loadMoreSection), 3)
                        }
                    } else {
                        // Reached when not loading, with no error and no items.
                        val content = RecordListComposables.empty
                        h0.g_2.k0(scope, null, content, 3)
                    }
                }
                Unit
            }
    }
}
