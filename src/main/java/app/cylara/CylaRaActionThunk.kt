/*
 * Packs many small click handlers into one function object. The three untyped fields are cast per
 * kind, so the same field may hold a callback, a state holder or a view model depending on the
 * branch. Each kind must be built with values of the types its branch casts to, or the cast fails
 * only when the click runs. The two secondary constructors fix kinds 1 and 6 with typed arguments.
 */
package app.cylara

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.auth.PasswordViewModel
import app.chat.ChatViewModel2
import app.live.room.FlagSetterAction
import app.live.room.LiveRoomViewModel
import app.live.room.RaisedHand
import app.options.EvriToOption
import app.picker.PickerItem
import app.evrito.EvriToViewModel
import com.evmeto.live.data.remote.dto.MessageDto
import com.evmeto.live.data.remote.dto.SeatDto
import com.evmeto.live.data.remote.dto.SimpleUserDto
import kotlinx.coroutines.flow.update

/** Click handlers of the audio room and nearby screens; [kind] picks the one that runs. */
class CylaRaActionThunk(
    private val callback: Any?,
    private val state: Any?,
    private val viewModel: Any?,
    private val kind: Int,
) : () -> Unit {

    /**
     * Typed entry for kind 1; the arguments are reordered into the primary constructor's callback,
     * state, viewModel slots.
     */
    constructor(viewModel: CylaRaViewModel, callback: () -> Unit, state: MutableState<Boolean>) :
        this(callback, state, viewModel, 1)

    /**
     * Typed entry for kind 6: the nullable hand goes in state and the listener in viewModel.
     */
    constructor(state: RaisedHand?, callback: (Int) -> Unit, viewModel: () -> Unit) :
        this(callback, state, viewModel, 6)

    override fun invoke() {
        when (kind) {
            0 -> {
                (callback as (Int) -> Unit).invoke((state as PickerItem).id)
                (viewModel as CylaRaViewModel).resetState()
            }

            // Reactions are emptied on every click; callback runs only if the flag is true at that
            // moment.
            1 -> {
                (viewModel as CylaRaViewModel).state.update { it.copy(reactions = emptyList()) }
                if ((state as MutableState<Boolean>).value) {
                    (callback as () -> Unit).invoke()
                }
            }

            // The held value is cleared before sharing, and the title and key may both be null
            // when no room is loaded.
            2 -> {
                (state as MutableState<Any?>).value = null
                val uiState = viewModel as State<CylaRaUiState>
                val title = uiState.value.room?.title
                val roomKey = uiState.value.room?.roomKey
                shareRoom(callback as Context, title, roomKey)
            }

            // Both holders are read at click time, so the latest typed current and new passwords
            // are sent.
            3 -> {
                val current = (state as MutableState<String>).value
                val newPassword = (viewModel as MutableState<String>).value
                (callback as PasswordViewModel).updatePassword(current, newPassword)
            }

            4 -> {
                (state as MutableState<Boolean>).value = false
                (viewModel as MutableState<Any?>).value = null
                (callback as () -> Unit).invoke()
            }

            5 -> {
                (callback as (Int) -> Unit).invoke((state as PickerItem).id)
                (viewModel as LiveRoomViewModel).onValueChange()
            }

            // The callback fires only for a non-null hand, but the listener runs in both cases.
            6 -> {
                val listener = viewModel as () -> Unit
                val hand = state as RaisedHand?
                if (hand != null) {
                    (callback as (Int) -> Unit).invoke(hand.userId)
                }
                listener.invoke()
            }

            // The first flag is hidden at once, while a FlagSetterAction over the second flag is
            // handed to the room view model's launchAfter.
            7 -> {
                (state as MutableState<Boolean>).value = false
                val listener = FlagSetterAction(viewModel as MutableState<Boolean>, 14)
                (callback as LiveRoomViewModel).launchAfter(listener)
            }

            // A blank note is passed as null.
            8 -> {
                val text = (state as MutableState<String>).value
                val note = (viewModel as MutableState<String>).value
                (callback as (String, String?) -> Unit).invoke(text, note.takeIf { !it.isBlank() })
            }

            9 -> {
                (callback as (Int?, Boolean?) -> Unit).invoke(state as Int?, (viewModel as SeatDto).isMuted)
            }

            // A locked seat runs the lambda held in state; an unlocked seat runs the one held in
            // viewModel.
            10 -> {
                if ((callback as SeatDto).isLocked) {
                    (state as () -> Unit).invoke()
                } else {
                    (viewModel as () -> Unit).invoke()
                }
            }

            11 -> {
                val id = (state as MessageDto).id
                (callback as ChatViewModel2).deleteMessage(id)
                (viewModel as MutableState<Any?>).value = null
            }

            12 -> {
                (state as MutableState<Int?>).value = (callback as MessageDto).id
                (viewModel as MutableState<Any?>).value = null
            }

            // The flag is hidden before endBattle is called, with the state lambda passed along.
            13 -> {
                (viewModel as MutableState<Boolean>).value = false
                (callback as EvriToViewModel).endBattle(state as () -> Unit)
            }

            14 -> {
                (state as MutableState<Boolean>).value = false
                (viewModel as MutableState<SimpleUserDto?>).value = callback as SimpleUserDto?
            }

            else -> {
                (callback as EvriToViewModel).optionSelector.select(state as EvriToOption)
                (viewModel as MutableState<Boolean>).value = false
            }
        }
    }
}
