/*
 * Reconnecting the room only reloads the seat layout.
 */
package app.live.room

internal suspend fun RoomViewModel.reconnectRoom() {
    refreshSeatLayout()
}
