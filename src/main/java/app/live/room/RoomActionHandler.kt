/*
 * Dispatches a two-argument UI callback by kind, casting both arguments and launching the matching
 * job in the view model's scope.
 */
package app.live.room

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RoomActionHandler(
    private val viewModel: LiveRoomViewModel,
    private val loading: MutableState<Boolean?>,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(key: Any?, current: Any?) {
        when (kind) {
            0 -> {
                val userId = key as Int
                // The flag passed on is the inverse of current, so a current value of true
                // launches the job with false.
                val muted = !(current as Boolean)
                viewModel.viewModelScope.launch(block = MuteToggleJob(userId, viewModel, muted))
                loading.value = null
            }
            1 -> {
                val userId = key as Int
                val seatNumber = current as Boolean
                viewModel.viewModelScope.launch(block = MoveSeatJob(userId, viewModel, seatNumber))
                loading.value = null
            }
            else -> {
                val reason = key as String
                val detail = current as String?
                viewModel.viewModelScope.launch(block = ReportRoom(viewModel, reason, detail))
                // Unlike the other kinds, the report branch leaves loading at false rather than
                // null.
                loading.value = false
            }
        }
    }
}
