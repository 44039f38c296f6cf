/*
 * Sends the request for one seat by its index and shows the result as a toast, then calls
 * startHeartbeat.
 */
package app.cylara

import app.network.safeApiCall
import app.remote.api.seatRequestCoroutine
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

internal suspend fun unlockSeat(viewModel: CylaRaViewModel, seatIndex: Int) {
    // On success the toast names the index as given, so seatIndex 3 gives "Seat 3 unlocked".
    when (val result = safeApiCall { viewModel.repository.seatRequestCoroutine(viewModel.roomId, seatIndex) }) {
        is ApiSuccess -> viewModel.state.update { it.copy(toast = "Seat $seatIndex unlocked") }
        is ApiError -> viewModel.state.update { it.copy(toast = result.message) }
        else -> Unit
    }
    // Called whatever the outcome, failures included.
    viewModel.startHeartbeat()
}
