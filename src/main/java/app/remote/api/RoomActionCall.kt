package app.remote.api

class RoomActionCall(
    private val repository: FollowRepository,
    private val userId: Int,
    private val page: Int,
) {
    /**
     * userId and page go to getFollowers positionally, in that order.
     */
    suspend operator fun invoke() = repository.api.getFollowers(userId, page)
}
