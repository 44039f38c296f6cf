/*
 * Calls likeLive on the repository's api for liveId and returns its result.
 */
package app.remote.api

suspend fun RoomSyncRepository.fetchFollowersCall(liveId: Int) = api.likeLive(liveId)
