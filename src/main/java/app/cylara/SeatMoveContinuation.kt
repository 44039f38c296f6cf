/*
 * Asks the server to move the current user to seatNumber, puts a success notice or the error
 * message into the room state, then restarts the heartbeat.
 */
package app.cylara

import app.network.safeApiCall
import app.remote.api.moveSeatCall
import app.result.ApiSuccess
import app.result.ApiError
import kotlinx.coroutines.flow.update

/** Moves to [seatNumber] and reports the outcome in the room state. */
class SeatMoveContinuation(private val viewModel: CylaRaViewModel, private val seatNumber: Int) {
    suspend operator fun invoke() {
        // With no known user id, the method returns before the call and the heartbeat is not
        // restarted.
        val myId = viewModel.state.value.myUserId ?: return
        val resp = safeApiCall { moveSeatCall(viewModel.repository, viewModel.roomId, myId, seatNumber) }
        when (resp) {
            is ApiSuccess -> {
                viewModel.state.update { it.copy(error = "Moved to seat $seatNumber") }
            }
            is ApiError -> viewModel.state.update { it.copy(error = resp.message) }
            else -> Unit
        }
        // Runs after both success and error.
        viewModel.startHeartbeat()
    }
}
