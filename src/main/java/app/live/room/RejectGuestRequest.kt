package app.live.room

import app.remote.util.apiCall

internal suspend fun RoomViewModel.rejectGuestRequest(seatNumber: Int) {
    handle(apiCall { repo.removeGuest(roomId, seatNumber) }, "Guest removed")
    // Runs whatever the removal call returned.
    refreshAll()
}
