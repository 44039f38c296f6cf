/*
 * Fetches the "following" tab of live rooms, for the given page, with no country filter.
 */
package app.remote.api

class FollowingSuspendLambda(private val service: LiveRoomRepository, private val page: Int) {
    suspend operator fun invoke() = service.api.getLiveRooms("following", null, page)
}
