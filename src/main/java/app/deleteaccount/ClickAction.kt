@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.deleteaccount

import actions.IndexedAction
import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import app.beauty.bindPreview
import app.itemtypes.ListContentType
import kotlin.math.roundToInt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.live.ui.ContentSlotLambda
import com.evmeto.live.data.remote.dto.ConversationDto
import com.evmeto.live.data.remote.dto.SeatDto
import components.ConversationUtils
import components.GridItemContent
import components.IndexedKey
import app.agency.ListItemContent
import components.RowItemContent
import effects.Effect
import grids.CatalogState
import grids.CatalogViewModel
import grids.CollectionState
import grids.CollectionViewModel
import itemkeys.ItemKey
import java.util.concurrent.Executor
import listing.ListingHeader
import listing.ListingSlots
import listing.ListingState
import listing.ListingViewModel
import listkeys.ContentType
import listkeys.KeySelector
import lists.ClickableItemContent
import members.MemberItemContent
import members.MemberSlots
import members.MembersState
import room.IndexKey
import room.RoomUiState
import room.RoomViewModel
import room.SeatVideoTask
import roomlist.RoomListState
import roomlist.RoomListViewModel
import sections.UsersSection
import widgets.GridKey

// One callable shared by several call sites; caseIndex selects what the captured values mean.
class ClickAction(
    @JvmField val state: Any?,
    @JvmField val receiver: Any?,
    @JvmField val captured2: Any?,
    @JvmField val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * The types behind state, receiver and captured2 depend on caseIndex, and a mismatched
     * combination fails with ClassCastException at the first cast. Any caseIndex outside 0..10
     * falls through to the members branch below.
     */
    override fun invoke(o: Any?): Any? = when (caseIndex) {
        0 -> {
            // Creates the camera preview view and binds it once the provider is ready.
            val context = o as Context
            // The preview view is returned at once. It is bound only later, when the future
            // completes and the listener runs on the Executor passed as state.
            val previewView = PreviewView(context)
            val future = ProcessCameraProvider.getInstance(context)
            future.addListener({ bindPreview(future.get(), previewView, receiver as LifecycleOwner, captured2 as CameraSelector) }, state as Executor)
            previewView
        }
        1 -> {
            val scope = o as LazyGridScope
            val uiState = state as State<*>
            // Items are read from the state's current value each time this runs. A newer list
            // shows up only when the callback runs again.
            val items = (uiState.value as CatalogState).items
            val keyFactory = GridKey(8)
            val size = items.size
            // The count, key and content type all come from the same items list, so each index
            // lines up with its key and type.
            val key = IndexedKey(11, keyFactory, items)
            val contentType = ListContentType(items, 16)
            val itemContent = GridItemContent(items, receiver as CatalogViewModel, uiState, captured2 as MutableState<Any?>, 2)
            // The composable lambda is wrapped with a fixed group key, so it must stay the same
            // across recompositions.
            scope.items(size, key, null, contentType, ComposableLambdaImpl(699646206, true, itemContent))
            Unit
        }
        2 -> {
            val scope = o as LazyGridScope
            val uiState = state as State<*>
            val items = (uiState.value as CollectionState).items
            val keyFactory = GridKey(9)
            val size = items.size
            val key = IndexedKey(12, keyFactory, items)
            val contentType = ListContentType(items, 17)
            val itemContent = GridItemContent(items, receiver as CollectionViewModel, uiState, captured2 as MutableState<Any?>, 3)
            scope.items(size, key, null, contentType, ComposableLambdaImpl(699646206, true, itemContent))
            Unit
        }
        3 -> {
            val scope = o as LazyListScope
            val list = state as List<*>
            val size = list.size
            val contentType = ListContentType(list, 24)
            val itemContent = RowItemContent(list, receiver as Int?, captured2 as (Any?) -> Any?, 3)
            // No key is passed, so rows are identified by position only.
            scope.items(size, null, contentType, ComposableLambdaImpl(-632812321, true, itemContent))
            Unit
        }
        4 -> {
            val scope = o as LazyListScope
            val keySelector = KeySelector(16)
            val list = state as List<*>
            val size = list.size
            val key = IndexedKey(26, keySelector, list)
            val contentType = ContentType(list, 4)
            val itemContent = RowItemContent(list, receiver as Effect, captured2 as MutableState<Any?>, 4)
            scope.items(size, key, contentType, ComposableLambdaImpl(-632812321, true, itemContent))
            Unit
        }
        5 -> {
            val floatValue = o as Float
            // The handler is looked up in the latest RoomUiState on every change, never captured
            // once. Its result goes to the callback in state.
            val onEffectChange = ((captured2 as MutableState<Any?>).value as RoomUiState).onEffectChange
            val level = floatValue.roundToInt()
            val result = onEffectChange.invoke(receiver as Effect, level)
            (state as (Any?) -> Any?).invoke(result)
            Unit
        }
        6 -> {
            val index = o as Int
            (receiver as MutableState<Any?>).value = false
            val action = IndexedAction(index, 3, captured2 as (Any?) -> Any?)
            (state as RoomViewModel).runAction(action)
            Unit
        }
        7 -> {
            val seatIndex = o as Int
            // The video flag is read at click time and passed into the task. captured2 is cleared
            // right after launching, without waiting for the task to finish.
            val videoDisabled = (receiver as SeatDto).isVideoDisabled
            val viewModel = state as RoomViewModel
            viewModel.viewModelScope.launch(block = SeatVideoTask(seatIndex, viewModel, null, videoDisabled))
            (captured2 as MutableState<Any?>).value = null
            Unit
        }
        8 -> {
            val conversation = o as ConversationDto
            val conversationId = conversation.id
            val currentUserId = receiver as Int?
            val peer = ConversationUtils.otherParticipant(currentUserId, captured2 as State<*>, conversation)
            // Falls back to the conversation title when the other participant has no name.
            val name = peer?.name ?: conversation.title(currentUserId)
            (state as (Any?, Any?) -> Any?).invoke(conversationId, name)
            Unit
        }
        9 -> {
            val scope = o as LazyListScope
            val viewModel = state as ListingViewModel
            val uiState = receiver as State<*>
            val header = ListingHeader(viewModel, uiState, 0)
            scope.item(content = ComposableLambdaImpl(-1151145313, true, header))
            // The featured title and list are emitted only when there are featured entries. The
            // "all" title below is always emitted.
            if (!(uiState.value as ListingState).featured.isEmpty()) {
                scope.item(content = ListingSlots.featuredTitle)
                val featured = (uiState.value as ListingState).featured
                val itemKey = ItemKey(7)
                val size = featured.size
                val key = IndexKey(6, itemKey, featured)
                val contentType = ContentType(featured, 15)
                val itemContent = ListItemContent(featured, 8)
                scope.items(size, key, contentType, ComposableLambdaImpl(-632812321, true, itemContent))
            }
            scope.item(content = ListingSlots.allTitle)
            // While loading, a placeholder takes the place of the whole item grid.
            if ((uiState.value as ListingState).loading) {
                scope.items(6, itemContent = ListingSlots.loadingPlaceholder)
            } else {
                val items = (uiState.value as ListingState).items
                val size = items.size
                val contentType = ContentType(items, 16)
                val itemContent = GridItemContent(items, captured2 as (Any?) -> Any?, viewModel, uiState, 7, false)
                scope.items(size, null, contentType, ComposableLambdaImpl(-1091073711, true, itemContent))
            }
            Unit
        }
        10 -> {
            val scope = o as LazyListScope
            val uiState = state as State<*>
            val rooms = (uiState.value as RoomListState).rooms
            val itemKey = ItemKey(9)
            val size = rooms.size
            val key = IndexKey(7, itemKey, rooms)
            val contentType = ContentType(rooms, 17)
            val itemContent = ClickableItemContent(6, receiver as (Any?) -> Any?, rooms)
            scope.items(size, key, contentType, ComposableLambdaImpl(-632812321, true, itemContent))
            // The footer is emitted after the room items, so it follows the last room.
            val footer = ContentSlotLambda(20, captured2 as RoomListViewModel, uiState)
            scope.item(content = ComposableLambdaImpl(-628807113, true, footer))
            Unit
        }
        else -> {
            val scope = o as LazyListScope
            val uiState = state as State<*>
            // Each section emits its title and rows only when its list is non-empty. Sections keep
            // the order users, members, join requests.
            if (!(uiState.value as MembersState).users.isEmpty()) {
                scope.item(content = MemberSlots.usersTitle)
                val usersSection = UsersSection(uiState, receiver as (Any?) -> Any?)
                scope.item(content = ComposableLambdaImpl(-425938710, true, usersSection))
            }
            val hasMembers = !(uiState.value as MembersState).members.isEmpty()
            val onItemClick = captured2 as (Any?) -> Any?
            if (hasMembers) {
                scope.item(content = MemberSlots.membersTitle)
                val members = (uiState.value as MembersState).members
                val itemKey = ItemKey(11)
                val size = members.size
                val key = IndexKey(9, itemKey, members)
                val contentType = ContentType(members, 19)
                val itemContent = MemberItemContent(members, onItemClick, uiState, 0)
                scope.items(size, key, contentType, ComposableLambdaImpl(-632812321, true, itemContent))
            }
            if (!(uiState.value as MembersState).joinRequests.isEmpty()) {
                scope.item(content = MemberSlots.requestsTitle)
                val requests = (uiState.value as MembersState).joinRequests
                val itemKey = ItemKey(12)
                val size = requests.size
                val key = IndexKey(10, itemKey, requests)
                val contentType = ContentType(requests, 20)
                // This reuses the members row content. The trailing 1, instead of 0, is the only
                // difference.
                val itemContent = MemberItemContent(requests, onItemClick, uiState, 1)
                scope.items(size, key, contentType, ComposableLambdaImpl(-632812321, true, itemContent))
            }
            Unit
        }
    }
}
