/*
 * Fetches the host leaderboard for the given range string, passed through unchanged.
 */
package app.remote.api

suspend fun LiveApiHolder2.getHostLeaderboard(range: String) = api.getHostLeaderboard(range)
