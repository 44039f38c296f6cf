package app.remote.api

class ReleaseSeatCall(
    private val repository: FollowRepository,
    private val userId: Int,
    private val page: Int
) {
    /**
     * The user id and page are passed positionally to the repository's api.
     */
    suspend operator fun invoke() = repository.api.getFollowing(userId, page)
}
