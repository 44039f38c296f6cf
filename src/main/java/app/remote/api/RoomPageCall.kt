package app.remote.api

internal class RoomPageCall(
    private val owner: FollowRepository,
    private val offset: Int,
    private val limit: Int,
) {
    /**
     * Offset and limit reach getFriends unchanged; no range check happens here.
     */
    suspend operator fun invoke() = owner.api.getFriends(offset, limit)
}
