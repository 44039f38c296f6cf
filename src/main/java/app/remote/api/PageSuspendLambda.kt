/*
 * Fetches the given page of followed users from userApi, always with 1 as the second argument.
 */
package app.remote.api

class PageSuspendLambda(private val service: LiveRoomRepository, private val page: Int) {
    suspend operator fun invoke() = service.userApi.getFollowing(page, 1)
}
