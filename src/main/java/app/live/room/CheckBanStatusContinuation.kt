/*
 * Adds [userId] as a room guest, reports the outcome, drops their raised hand from local state,
 * then reloads guest requests and the room.
 */
package app.live.room

import kotlinx.coroutines.flow.update

internal suspend inline fun RoomViewModel.checkBanStatusContinuation(userId: Int) {
    val result = repo.addGuest(roomId, userId)
    setResult(result, "Guest added")

    state.update { current ->
        current.copy(raisedHands = current.raisedHands.filter { it.userId != userId })
    }

    refreshGuestRequests()
    refreshRoom()
}
