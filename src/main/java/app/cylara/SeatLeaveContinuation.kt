package app.cylara

import app.network.safeApiCall
import app.remote.api.muteSeatCall
import app.result.ApiError
import kotlinx.coroutines.flow.update

/** Seat call for [seatNumber]; a failure is shown as the room error. */
class SeatLeaveContinuation(
    private val viewModel: CylaRaViewModel,
    private val enable: Boolean,
    private val seatNumber: Int,
) {
    suspend operator fun invoke() {
        val resp = safeApiCall { muteSeatCall(viewModel.repository, viewModel.roomId, seatNumber, enable) }
        // Success leaves the state untouched. Only a failure writes the error.
        if (resp is ApiError) {
            viewModel.state.update { it.copy(error = resp.message) }
        }
        // Restarted whatever the result of the seat call.
        viewModel.startHeartbeat()
    }
}
