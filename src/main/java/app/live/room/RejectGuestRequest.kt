/*
 * Removes the guest on a seat, shows the result, then reloads all room data.
 */
package app.live.room

import app.network.safeApiCall as apiCall

internal suspend fun RoomViewModel.rejectGuestRequest(seatNumber: Int) {
    setResult(apiCall { repo.removeGuest(roomId, seatNumber) }, "Guest removed")
    refreshAll()
}
