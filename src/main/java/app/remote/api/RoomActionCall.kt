package app.remote.api

class RoomActionCall(
    private val repository: FollowRepository,
    private val roomId: Int,
    private val action: Int,
) {
    /**
     * roomId and action go to getFollowers positionally, in that order.
     */
    suspend operator fun invoke() = repository.api.getFollowers(roomId, action)
}
