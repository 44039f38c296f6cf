/*
 * Passes one untyped argument, chosen by kind, to a bound receiver. Kind 0 casts it to an agency
 * id and hands a membership-request job and its confirmation text to recordParameterPass. Kinds 1
 * to 3 turn a number into an Int guest id and launch a seating or removal coroutine in the view
 * model's scope.
 */
package app.agency

import androidx.lifecycle.viewModelScope
import app.live.room.LiveRoomViewModel
import app.live.room.RemoveGuestFromList
import app.live.room.SeatGuestCoroutine
import kotlinx.coroutines.launch

/**
 * Forwards a single argument to a bound receiver: a membership request (kind 0),
 * accepting (kinds 1 and 2) or rejecting (kind 3) a guest, or [C0.d_2.b].
 */
class AgencyGuestFunctionReference(val receiver: Any?, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val agencyId = value as String
                val viewModel = receiver as MutableMembershipViewModel
                viewModel.recordParameterPass(
                    RequestMembershipJob(viewModel, agencyId),
                    "Request sent \u2014 the agency must accept it"
                )
            }

            1 -> {
                // Any Number is accepted and truncated by toInt, so 5L or 5.0 both give guest id
                // 5. A non-number argument throws ClassCastException.
                val guestId = (value as Number).toInt()
                val viewModel = receiver as LiveRoomViewModel
                viewModel.viewModelScope.launch(block = SeatGuestCoroutine(viewModel, guestId))
            }

            2 -> {
                val guestId = (value as Number).toInt()
                val viewModel = receiver as LiveRoomViewModel
                // Kind 2 runs the same seating coroutine as kind 1.
                viewModel.viewModelScope.launch(block = SeatGuestCoroutine(viewModel, guestId))
            }

            3 -> {
                val guestId = (value as Number).toInt()
                val viewModel = receiver as LiveRoomViewModel
                viewModel.viewModelScope.launch(block = RemoveGuestFromList(viewModel, guestId))
            }

            else -> {
                (receiver as C0.d_2).b(value as r1.k)
            }
        }
    }
}
