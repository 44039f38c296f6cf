/*
 * Loads the seat layout for roomId through getSeatLayout and returns it.
 */
package app.remote.api

suspend fun roomMemberLoad(owner: RoomSyncRepository, roomId: Int) = owner.api.getSeatLayout(roomId)
