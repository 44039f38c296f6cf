/*
 * Calls sendHeartbeat on the repository's api for roomId and returns its result.
 */
package app.remote.api

suspend fun RoomSyncRepository.fetchBalanceCall(roomId: Int) = api.sendHeartbeat(roomId)
