package app.remote.api

internal class FetchRoomCall(
    private val owner: FollowRepository,
    private val roomId: Int,
) {
    /**
     * roomId is passed to getUser as the id to fetch.
     */
    suspend operator fun invoke() = owner.api.getUser(roomId)
}
