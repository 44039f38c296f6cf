/*
 * Sends the mute request for one seat and turns a failure into a toast, then launches
 * LeaveRoomCoroutine.
 */
package app.cylara

import androidx.lifecycle.viewModelScope
import app.network.safeApiCall
import app.remote.api.muteSeatCall
import app.result.ApiError
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private suspend fun lockSeat(viewModel: CylaRaViewModel, seatIndex: Int, requested: Boolean) {
    // The flag sent is the inverse of requested, so requested = true sends false.
    when (val result = safeApiCall { muteSeatCall(viewModel.repository, viewModel.roomId, seatIndex, !requested) }) {
        is ApiError -> viewModel.state.update { it.copy(toast = result.message) }
        else -> Unit
    }
    // Launched in the view model's scope after either outcome.
    viewModel.viewModelScope.launch { LeaveRoomCoroutine(viewModel) }
}
