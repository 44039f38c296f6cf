/*
 * Handles one live-room event in one of three ways, chosen by kind. For kind 0 it takes a Boolean
 * choice, launches SubmitChoiceJob with it and resets dialogOpen to null. For kind 1 it builds a
 * RoomUser from a ParticipantDto and selects it; any other kind, such as 2 or -1, builds a
 * GiftAnimation from a GiftDto and plays it.
 */
package app.cylara

import app.live.ui.GiftAnimation
import app.roommodel.RoomUser
import com.evmeto.live.data.remote.dto.GiftDto
import com.evmeto.live.data.remote.dto.ParticipantDto

/** Room callbacks for a yes/no choice, a tapped participant or a sent gift, selected by [kind]. */
class LiveRoomCallback(
    val viewModel: CylaRaViewModel,
    val dialogOpen: A0.m0_2<Boolean?>,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        if (kind != 0) {
            if (kind != 1) {
                val gift = arg as GiftDto
                // The animation is stamped with System.currentTimeMillis() taken at the moment the
                // callback runs.
                val animation = GiftAnimation(
                    System.currentTimeMillis(), gift.name, gift.image,
                    gift.animationUrl, null, null, null, gift.animationType, 1920
                )
                viewModel.playGiftAnimation(animation)
                dialogOpen.value = false
            } else {
                val participant = arg as ParticipantDto
                // dialogOpen becomes false before selectUser runs, whereas the gift path sets it
                // only after playGiftAnimation.
                dialogOpen.value = false
                val user = RoomUser(
                    participant.userId, 16, participant.name, participant.avatarUrl,
                    participant.frameUrl, false
                )
                viewModel.selectUser(user)
            }
        } else {
            val choice = arg as Boolean
            // Runs the choice in the view model's coroutine scope.
            Q8.H_2.y(androidx.lifecycle.S_2.l(viewModel), null, null, SubmitChoiceJob(viewModel, choice, null), 3)
            // The choice path stores null, not false, so dialogOpen holds three distinct states.
            dialogOpen.value = null
        }
    }
}
