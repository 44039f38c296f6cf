/*
 * Calls leaveLive on the repository's api for liveId and returns its result.
 */
package app.remote.api

suspend fun RoomSyncRepository.fetchFriendsCall(liveId: Int) = api.leaveLive(liveId)
