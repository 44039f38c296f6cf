/*
 * Fetches the global leaderboard through the holder's API, without any safeApiCall wrapping.
 */
package app.remote.api

suspend fun LiveApiHolder2.getGlobalLeaderboard() = api.getGlobalLeaderboard()
