/*
 * Loads the given page of a room's participants, always passing the fixed value 50 between roomId
 * and page.
 */
package app.remote.api

class ListSuspendLambda(private val service: RoomSyncRepository, private val roomId: Int, private val page: Int) {
    suspend operator fun invoke() = service.api.getParticipants(roomId, 50, page)
}
