/*
 * Runs one of several click actions, chosen by kind, on four untyped slots (target, extra, first,
 * second) that each branch casts to the types it needs. A slot of the wrong type for a kind throws
 * ClassCastException only when invoke runs, not when the task is built. The secondary constructors
 * only reorder their arguments into those slots. Branches 0, 1, 4 and 5 launch a coroutine in the
 * ViewModel's viewModelScope. Branches 1, 4 and 5 first set a busy flag and clear the error in the
 * ViewModel's UI state, so the screen updates before the work starts.
 */
package app.agency

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cylara.CreateCylaRaViewModel
import app.cylara.CreateRoomCoroutine
import app.earnings.ui.HostApplyCoroutine
import app.earnings.ui.HostProfileViewModel
import app.gift.sheet.GiftStoreUiState
import app.gift.sheet.GiftStoreViewModel
import app.live.room.GoLiveCoroutine
import app.live.room.GoLiveViewModel
import app.evrito.EvriToViewModel
import app.ui.message.MessageSender
import app.wallet.UpiCopiedCoroutine
import com.evmeto.live.data.remote.dto.DepositInfoDto
import com.evmeto.live.data.remote.dto.SubAgencyApplicationDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Click action shared by several screens; [kind] selects which one runs. */
@Suppress("UNCHECKED_CAST")
class AgencyActionTask(
    val target: Any?,
    val extra: Any?,
    val first: Any?,
    val second: Any?,
    val kind: Int
) : () -> Unit {

    /**
     * Reorders (first, second, extra) into the primary slot order; for example, kind 1 passes
     * name, seats and duration states here. When every argument is a MutableState, Kotlin picks
     * this constructor over the next one because it is more specific.
     */
    constructor(
        viewModel: ViewModel,
        first: MutableState<*>,
        second: MutableState<*>,
        extra: MutableState<*>,
        kind: Int
    ) : this(viewModel, extra, first, second, kind)

    /**
     * Takes extra and second untyped, ahead of the one required MutableState.
     */
    constructor(
        viewModel: ViewModel,
        extra: Any?,
        second: Any?,
        first: MutableState<*>,
        kind: Int
    ) : this(viewModel, extra, first, second, kind)

    override fun invoke() {
        // Kinds 0 to 6 have their own branches; every other value, negatives included, falls
        // through to the clipboard branch.
        when (kind) {
            0 -> {
                // Review a sub-agency application, then close the dialog
                val id = (extra as SubAgencyApplicationDto).id
                val note = (first as MutableState<String>).value
                val viewModel = target as AgencyViewModel
                // launch returns without waiting, so second is cleared and the dialog hides before
                // the review coroutine finishes.
                viewModel.viewModelScope.launch(block = SubAgencyReviewCoroutine(viewModel, id, note, null))
                (second as MutableState<Any?>).value = null
            }

            1 -> {
                // Create an audio room, falling back to a default title
                val name = (first as MutableState<String>).value
                // isBlank is true for whitespace-only input, so a name of "   " becomes "Audio
                // room".
                val title = if (name.isBlank()) "Audio room" else name
                val seats = (second as MutableState<Int?>).value
                val duration = (extra as MutableIntState).intValue
                val viewModel = target as CreateCylaRaViewModel
                // Clearing error here hides any message left from an earlier failed attempt while
                // the new request runs.
                viewModel._uiState.update { it.copy(isCreating = true, error = null) }
                viewModel.viewModelScope.launch(block = CreateRoomCoroutine(viewModel, title, seats, duration, null))
            }

            // In this kind, extra holds the list of ids and first and second hold the two optional
            // ints.
            2 -> {
                (target as EvriToViewModel).sendInvites(
                    extra as List<Int>,
                    first as Int?,
                    second as Int?
                )
            }

            3 -> {
                val selected = (first as MutableState<Int>).value
                val viewModel = target as EvriToViewModel
                // In this kind, the slots shift: the single selected id comes from first, and
                // extra and second hold the two optional ints.
                viewModel.sendInvites(listOf(selected), extra as Int?, second as Int?)
            }

            4 -> {
                // Submit the host application once an agency has been chosen
                val stageName = (first as MutableState<String>).value
                val bio = (second as MutableState<String>).value
                val experience = (extra as MutableState<String>).value
                val viewModel = target as HostProfileViewModel
                val agencyId = viewModel._uiState.value.agencyId
                // If no agency has been chosen, the click does nothing: no busy flag is set and no
                // error is shown.
                if (agencyId != null) {
                    viewModel._uiState.update { it.copy(isSubmitting = true, error = null) }
                    viewModel.viewModelScope.launch(
                        block = HostApplyCoroutine(stageName, bio, experience, agencyId, viewModel, null)
                    )
                }
            }

            5 -> {
                // Start a live session, falling back to a default title
                val name = (first as MutableState<String>).value
                val title = if (name.isBlank()) "Live now" else name
                val type = (second as MutableState<String>).value
                val category = (extra as MutableState<Int?>).value
                val viewModel = target as GoLiveViewModel
                viewModel._uiState.update { it.copy(isStarting = true, error = null) }
                viewModel.viewModelScope.launch(block = GoLiveCoroutine(viewModel, title, type, category, null))
            }

            6 -> {
                // When confirmation is required, this branch only sets the flag in first and does
                // not call proceed. Otherwise the callback in extra is handed to proceed.
                if ((second as State<GiftStoreUiState>).value.requiresConfirmation()) {
                    (first as MutableState<Boolean>).value = true
                } else {
                    (target as GiftStoreViewModel).proceed(extra as () -> Unit)
                }
            }

            else -> {
                // Copy the UPI id and tell the user
                (target as ClipboardManager).setText(AnnotatedString((extra as DepositInfoDto).upiId ?: ""))
                (first as CoroutineScope).launch(block = UpiCopiedCoroutine(second as MessageSender, null))
            }
        }
    }
}
