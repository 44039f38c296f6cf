/*
 * Calls getGuestRequests on the repository's api for itemId and returns its result.
 */
package app.remote.api

suspend fun RoomSyncRepository.fetchItemCall(itemId: Int) = api.getGuestRequests(itemId)
