/*
 * Removes a seat's guest, drops the matching raised hand from local state, then refetches guest
 * requests.
 */
package app.live.room

import app.network.safeApiCall as apiCall
import kotlinx.coroutines.flow.update

internal suspend fun RoomViewModel.removeGuestFromList(seatNumber: Int) {
    apiCall { repo.removeGuest(roomId, seatNumber) }
    state.update { s ->
        s.copy(raisedHands = s.raisedHands.filterNot { it.userId == seatNumber })
    }
    refreshGuestRequests()
}
