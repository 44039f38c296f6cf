/*
 * Asks to join as a guest, optionally on a chosen seat, and turns the server's seat answer into a
 * toast. A chosen seat is stored before the call; success marks the request as made and reloads
 * everything, while an error shows its message.
 */
package app.live.room

import app.network.safeApiCall as resultApiCall
import app.remote.api.requestGuest
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

internal suspend fun RoomViewModel.seatRequestStatus(requestedSeat: Int?) {
    if (requestedSeat != null) {
        state.update { it.copy(preferredSeat = requestedSeat) }
    }
    when (val response = resultApiCall { repo.requestGuest(roomId, requestedSeat) }) {
        is ApiSuccess -> {
            val assignedSeat = response.data.seatNumber
            state.update {
                // If you request seat 3 and get seat 5, the toast names seat 5; with no requested
                // seat and seat 2 assigned, it waits for seat 2.
                val msg = if (assignedSeat == null) {
                    "Request sent to the host"
                } else if (requestedSeat != null && assignedSeat != requestedSeat) {
                    "You were placed on seat $assignedSeat instead"
                } else {
                    "Waiting for the host to accept seat $assignedSeat"
                }
                it.copy(guestRequested = true, toast = msg)
            }
            refreshAll()
        }
        is ApiError -> {
            state.update { it.copy(toast = response.message) }
        }
        // A finished call is never still loading.
        else -> Unit
    }
}
