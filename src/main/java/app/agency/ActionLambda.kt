/*
 * Turns a kind code plus a captured target and payload into a no-argument callback. invoke
 * switches on kind, casts target and payload to the types that branch expects, then calls a view
 * model, calls a one-argument callback, or writes a MutableState. The types must match the kind; a
 * mismatch throws ClassCastException only when invoked, not at construction.
 */
package app.agency

import com.evmeto.live.data.remote.dto.CylaRaDto
import com.evmeto.live.data.remote.dto.CategoryDto
import com.evmeto.live.data.remote.dto.ConversationDto
import com.evmeto.live.data.remote.dto.GiftHistoryDto
import com.evmeto.live.data.remote.dto.MessageDto
import com.evmeto.live.data.remote.dto.NotificationDto
import com.evmeto.live.data.remote.dto.ParticipantDto
import com.evmeto.live.data.remote.dto.SeatDto
import com.evmeto.live.data.remote.dto.SimpleUserDto
import com.evmeto.live.data.remote.dto.StoreCategoryDto
import com.evmeto.live.data.remote.dto.SubAgencyApplicationDto
import com.evmeto.live.data.remote.dto.SupportTicketDto
import com.evmeto.live.data.remote.dto.VipPlanDto

import androidx.compose.runtime.MutableState
import app.live.room.CallUiState
import app.coins.sales.CoinSalesViewModel
import app.game.GamesViewModel
import app.gift.sheet.GiftRecipient
import app.gift.sheet.GiftStoreViewModel
import notifications.NotificationViewModel
import app.shop.ui.ShopViewModel
import app.vip.VipViewModel
import kotlinx.coroutines.flow.update

/** Zero-arg wrapper for `() -> Unit` event lambdas captured as (target, payload) pairs. */
class ActionLambda(private val kind: Int, private val target: Any?, private val payload: Any?) : () -> Unit {
    /**
     * Builds kind 1: the holder becomes the target and the application the payload, so invoking
     * stores that application into the holder.
     */
    constructor(application: SubAgencyApplicationDto, holder: MutableState<SubAgencyApplicationDto?>) : this(1, holder, application)

    override operator fun invoke() {
        when (kind) {
            // Only the application's id reaches approveApplication, read from the captured payload
            // at invoke time.
            0 -> { val id = (payload as SubAgencyApplicationDto).id; (target as AgencyBrowseHost).approveApplication(id) }
            1 -> (target as MutableState<SubAgencyApplicationDto?>).value = payload as SubAgencyApplicationDto
            2 -> (target as CoinSalesViewModel).selectUser(payload as SimpleUserDto)
            3 -> (target as GamesViewModel).selectCategory(payload as String)
            4 -> {
                // If the gift's receiver is null nothing is called; otherwise the callback gets
                // the receiver's id, not the receiver itself.
                val onUserClick = payload as (Any?) -> Unit
                (target as GiftHistoryDto).receiver?.let { onUserClick(it.id) }
            }
            5 -> (target as (Any?) -> Unit)((payload as CategoryDto).id)
            6 -> {
                val recipient = target as GiftRecipient
                val ids = payload as MutableState<Set<Int>>
                // With ids {3, 5}, recipient 3 gives {5} and recipient 7 gives {3, 5, 7}; with ids
                // {3}, recipient 3 leaves {3}.
                val uid = recipient.id
                // Toggle the id, but never deselect the last remaining one.
                ids.value = if (uid in ids.value) {
                    if (ids.value.size > 1) ids.value - uid else ids.value
                } else ids.value + uid
            }
            7 -> (target as GiftStoreViewModel).selectCategory((payload as CategoryDto).id)
            // The payload must be an Int or null and is passed to the callback unchanged.
            8 -> (target as (Any?) -> Unit)(payload as Int?)
            9 -> (target as (Any?) -> Unit)((payload as GiftRecipient).id)
            // Kinds 10 and 13 reverse the roles: target is the value and payload is the holder it
            // is written into.
            10 -> (payload as MutableState<CallUiState?>).value = target as CallUiState
            11 -> {
                val participant = payload as ParticipantDto
                (target as (Any?) -> Unit)(participant)
            }
            12 -> (target as (Any?) -> Unit)(payload as SeatDto)
            13 -> (payload as MutableState<MessageDto?>).value = target as MessageDto
            14 -> {
                val conversation = payload as ConversationDto
                (target as (Any?) -> Unit)(conversation)
            }
            15 -> {
                val id = (payload as NotificationDto).id
                val vm = target as NotificationViewModel
                vm.delete(id)
            }
            16 -> {
                val room = payload as CylaRaDto
                (target as (Any?) -> Unit)(room.id)
            }
            17 -> {
                val vm = target as ShopViewModel
                vm.selectType(payload as String)
            }
            18 -> (target as ShopViewModel).selectCategory((payload as StoreCategoryDto).id)
            19 -> {
                val ticketId = (payload as SupportTicketDto).id
                (target as (Any?) -> Unit)(ticketId)
            }
            else -> {
                // Every kind not matched above, including negatives and anything past 19, lands
                // here and must carry a VipPlanDto and a VipViewModel; update rebuilds the state
                // from its current value with only selectedPlanId changed.
                val id = (payload as VipPlanDto).id
                (target as VipViewModel).mutableState.update { it.copy(selectedPlanId = id) }
            }
        }
    }
}
