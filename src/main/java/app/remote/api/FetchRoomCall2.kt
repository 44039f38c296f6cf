/*
 * Calls raiseHand on the repository's api for roomId and returns its result.
 */
package app.remote.api

suspend fun GuestTimerRepository.fetchRoomCall2(roomId: Int) = api.raiseHand(roomId)
