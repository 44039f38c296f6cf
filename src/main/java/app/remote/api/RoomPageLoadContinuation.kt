/*
 * Passes roomId to markPopupSeen on the LiveRoomRepository's api and returns its result.
 */
package app.remote.api

suspend fun roomPageLoad(owner: LiveRoomRepository, roomId: Int) = owner.api.markPopupSeen(roomId)
