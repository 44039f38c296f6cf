/*
 * Calls joinLive on the repository's api for liveId and returns its result.
 */
package app.remote.api

suspend fun RoomSyncRepository.fetchNotificationsCall(liveId: Int) = api.joinLive(liveId)
