/*
 * Calls followUser on the repository's api with the user id.
 */
package app.remote.api

class UserFetchCall(
    private val repository: FollowRepository,
    private val userId: Int,
) {
    suspend operator fun invoke() = repository.api.followUser(userId)
}
