/*
 * Packs many handlers behind one invoke, where caseIndex picks the branch and each branch casts
 * the argument o and the captured fields state, receiver and captured2 to its own expected types.
 * A caseIndex paired with the wrong captured values therefore fails with a ClassCastException. The
 * list-building branches (1 to 4, 9, 10 and the fallback) each take a list from the captured state
 * and pass its size, an optional key, a content type and an item-content object to scope.l0. The
 * other branches react to one input value by updating state or forwarding to a callback. Only case
 * 0 returns a value; every other branch returns Unit.
 */
package app.deleteaccount

import A0.l1_2
import A0.m0_2
import actions.IndexedAction
import android.content.Context
import cards.PairedContent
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
) : F8.c_2 {
    /**
     * Any caseIndex above 10, and any negative one, falls through to the else branch, which builds
     * the members list.
     */
    override fun invoke(o: Any?): Any? = when (caseIndex) {
        0 -> {
            // Creates the camera preview view and binds it once the provider is ready.
            val context = o as Context
            val previewView = R.k(context)
            Q.e_2.h
            val future = E.p_2.F(context)
            // In this case state must be an Executor, and receiver and captured2 supply the
            // lifecycle object and the B.H_2 handed to B.E_2; previewView is returned right away
            // instead of Unit.
            future.a(B.E_2(future, previewView, receiver as androidx.lifecycle.t_2, captured2 as B.H_2), state as Executor)
            previewView
        }
        1 -> {
            val scope = o as i0.j_2
            val uiState = state as l1_2
            // The list is read once from the current CatalogState, so the count, key and content
            // type below are all derived from the same snapshot.
            val items = (uiState.value as CatalogState).items
            val keyFactory = GridKey(8)
            val size = items.size
            val key = IndexedKey(11, keyFactory, items)
            val contentType = K0.a_2(items, 16)
            // Cases 1 and 2 differ only in the state type, the view model type and their numeric
            // tags: 8/9 for GridKey, 11/12 for IndexedKey, 16/17 for content type and 2/3 here.
            val itemContent = GridItemContent(items, receiver as CatalogViewModel, uiState, captured2 as m0_2, 2)
            scope.l0(size, key, null, contentType, I0.b_2(699646206, true, itemContent))
            Unit
        }
        2 -> {
            val scope = o as i0.j_2
            val uiState = state as l1_2
            val items = (uiState.value as CollectionState).items
            val keyFactory = GridKey(9)
            val size = items.size
            val key = IndexedKey(12, keyFactory, items)
            val contentType = K0.a_2(items, 17)
            val itemContent = GridItemContent(items, receiver as CollectionViewModel, uiState, captured2 as m0_2, 3)
            scope.l0(size, key, null, contentType, I0.b_2(699646206, true, itemContent))
            Unit
        }
        3 -> {
            val scope = o as h0.g_2
            val list = state as List<*>
            val size = list.size
            val contentType = K0.a_2(list, 24)
            // receiver may be null here, and unlike case 4 no key object is built, so only size,
            // content type and content go to scope.l0.
            val itemContent = RowItemContent(list, receiver as Int?, captured2 as F8.c_2, 3)
            scope.l0(size, null, contentType, I0.b_2(-632812321, true, itemContent))
            Unit
        }
        4 -> {
            val scope = o as h0.g_2
            val keySelector = KeySelector(16)
            val list = state as List<*>
            val size = list.size
            val key = IndexedKey(26, keySelector, list)
            val contentType = ContentType(list, 4)
            // Same row content class as case 3, but variant 4 takes an Effect and a state holder
            // instead of an Int? and a callback.
            val itemContent = RowItemContent(list, receiver as Effect, captured2 as m0_2, 4)
            scope.l0(size, key, contentType, I0.b_2(-632812321, true, itemContent))
            Unit
        }
        5 -> {
            val floatValue = o as Float
            // RoomUiState is read from captured2 on every call, so the newest onEffectChange is
            // used rather than one captured earlier.
            val onEffectChange = ((captured2 as m0_2).value as RoomUiState).onEffectChange
            // For example, a float o becomes a level through H8.a_2.g0; onEffectChange combines
            // that level with the Effect in receiver, and its result goes on to the state
            // callback.
            val level = H8.a_2.g0(floatValue)
            val result = onEffectChange.invoke(receiver as Effect, level)
            (state as F8.c_2).invoke(result)
            Unit
        }
        6 -> {
            val index = o as Int
            (receiver as m0_2).value = false
            val action = IndexedAction(index, 3, captured2 as F8.c_2)
            (state as RoomViewModel).runAction(action)
            Unit
        }
        7 -> {
            val seatIndex = o as Int
            // isVideoDisabled is read at click time and frozen into the SeatVideoTask together
            // with the seat index.
            val videoDisabled = (receiver as SeatDto).isVideoDisabled
            val viewModel = state as RoomViewModel
            Q8.H_2.y(androidx.lifecycle.S_2.l(viewModel), null, null, SeatVideoTask(seatIndex, viewModel, null, videoDisabled), 3)
            (captured2 as m0_2).value = null
            Unit
        }
        8 -> {
            val conversation = o as ConversationDto
            val conversationId = conversation.id
            // currentUserId may be null, and it is passed both to otherParticipant and to the
            // title fallback.
            val currentUserId = receiver as Int?
            val peer = ConversationUtils.otherParticipant(currentUserId, captured2 as l1_2, conversation)
            // Falls back to the conversation title when the other participant has no name.
            val name = peer?.name ?: conversation.title(currentUserId)
            (state as F8.e_2).invoke(conversationId, name)
            Unit
        }
        9 -> {
            val scope = o as h0.g_2
            val viewModel = state as ListingViewModel
            val uiState = receiver as l1_2
            val header = ListingHeader(viewModel, uiState, 0)
            h0.g_2.k0(scope, null, I0.b_2(-1151145313, true, header), 3)
            // The featured title and rows are added only when the featured list is non-empty,
            // while the header before it and the all-items title after it are always added.
            if (!(uiState.value as ListingState).featured.isEmpty()) {
                h0.g_2.k0(scope, null, ListingSlots.featuredTitle, 3)
                val featured = (uiState.value as ListingState).featured
                val itemKey = ItemKey(7)
                val size = featured.size
                val key = IndexKey(6, itemKey, featured)
                val contentType = ContentType(featured, 15)
                val itemContent = ListItemContent(featured, 8)
                scope.l0(size, key, contentType, I0.b_2(-632812321, true, itemContent))
            }
            h0.g_2.k0(scope, null, ListingSlots.allTitle, 3)
            // While loading is true, only the placeholder follows the all-items title; otherwise
            // the items grid uses captured2 as its click callback and passes a null key.
            if ((uiState.value as ListingState).loading) {
                h0.g_2.m0(scope, 6, ListingSlots.loadingPlaceholder)
            } else {
                val items = (uiState.value as ListingState).items
                val size = items.size
                val contentType = ContentType(items, 16)
                val itemContent = GridItemContent(items, captured2 as F8.c_2, viewModel, uiState, 7, false)
                scope.l0(size, null, contentType, I0.b_2(-1091073711, true, itemContent))
            }
            Unit
        }
        10 -> {
            val scope = o as h0.g_2
            val uiState = state as l1_2
            val rooms = (uiState.value as RoomListState).rooms
            val itemKey = ItemKey(9)
            val size = rooms.size
            val key = IndexKey(7, itemKey, rooms)
            val contentType = ContentType(rooms, 17)
            val itemContent = ClickableItemContent(6, receiver as F8.c_2, rooms)
            scope.l0(size, key, contentType, I0.b_2(-632812321, true, itemContent))
            // The footer is added after the room rows even when the rooms list is empty.
            val footer = PairedContent(20, captured2 as RoomListViewModel, uiState)
            h0.g_2.k0(scope, null, I0.b_2(-628807113, true, footer), 3)
            Unit
        }
        else -> {
            val scope = o as h0.g_2
            val uiState = state as l1_2
            // Each of the three sections (users, members, join requests) is added with its title
            // only when its own list is non-empty, so an empty MembersState adds nothing.
            if (!(uiState.value as MembersState).users.isEmpty()) {
                h0.g_2.k0(scope, null, MemberSlots.usersTitle, 3)
                val usersSection = UsersSection(uiState, receiver as F8.c_2)
                h0.g_2.k0(scope, null, I0.b_2(-425938710, true, usersSection), 3)
            }
            val hasMembers = !(uiState.value as MembersState).members.isEmpty()
            // The same click callback serves both members and join requests.
            val onItemClick = captured2 as F8.c_2
            if (hasMembers) {
                h0.g_2.k0(scope, null, MemberSlots.membersTitle, 3)
                val members = (uiState.value as MembersState).members
                val itemKey = ItemKey(11)
                val size = members.size
                val key = IndexKey(9, itemKey, members)
                val contentType = ContentType(members, 19)
                // Members and join requests share MemberItemContent with the last argument 0 or 1,
                // and use distinct key and content-type tags (9/19 against 10/20).
                val itemContent = MemberItemContent(members, onItemClick, uiState, 0)
                scope.l0(size, key, contentType, I0.b_2(-632812321, true, itemContent))
            }
            if (!(uiState.value as MembersState).joinRequests.isEmpty()) {
                h0.g_2.k0(scope, null, MemberSlots.requestsTitle, 3)
                val requests = (uiState.value as MembersState).joinRequests
                val itemKey = ItemKey(12)
                val size = requests.size
                val key = IndexKey(10, itemKey, requests)
                val contentType = ContentType(requests, 20)
                val itemContent = MemberItemContent(requests, onItemClick, uiState, 1)
                scope.l0(size, key, contentType, I0.b_2(-632812321, true, itemContent))
            }
            Unit
        }
    }
}
