package app.remote.api

internal class FetchRoomCall(
    private val owner: FollowRepository,
    private val userId: Int,
) {
    /**
     * userId is passed to getUser as the id to fetch.
     */
    suspend operator fun invoke() = owner.api.getUser(userId)
}
