/*
 * Passes userId to blockUser on the FollowRepository's api and returns its result.
 */
package app.remote.api

suspend fun userBlock(owner: FollowRepository, userId: Int) = owner.api.blockUser(userId)
