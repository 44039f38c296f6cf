package app.remote.api

internal class RoomPageCall(
    private val owner: FollowRepository,
    private val userId: Int,
    private val page: Int,
) {
    /**
     * The user id and page reach getFriends unchanged; no range check happens here.
     */
    suspend operator fun invoke() = owner.api.getFriends(userId, page)
}
