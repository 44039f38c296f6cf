/*
 * Dispatches a one-argument UI callback by kind. Kind 0 hands a PeekUser to handleMicUpdate, and
 * every other kind launches a job in the view model's scope.
 */
package app.live.room

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.live.ui.PeekUser
import com.evmeto.live.data.remote.dto.ParticipantDto
import kotlinx.coroutines.launch

class ParticipantActionHandler(
    private val viewModel: LiveRoomViewModel,
    private val loading: MutableState<Boolean?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws when the value is not the type this kind expects.
                val user = value as ParticipantDto
                // Kind 0 sets loading to false. The launching kinds reset it to null right after
                // launch, before their job has finished.
                loading.value = false
                viewModel.handleMicUpdate(PeekUser(user.userId, name = user.name, avatar = user.avatarUrl, frameUrl = user.frameUrl))
            }
            1 -> {
                val userId = value as Int
                viewModel.viewModelScope.launch(block = RejectGuestRequest(viewModel, userId))
                loading.value = null
            }
            2 -> {
                val removeRequest = value as Boolean
                viewModel.viewModelScope.launch(block = RoomCloseCoroutine(viewModel, removeRequest))
                loading.value = null
            }
            else -> {
                val autoReject = value as Int
                viewModel.viewModelScope.launch(block = MoveToSeatCoroutine(viewModel, autoReject))
                loading.value = null
            }
        }
    }
}
