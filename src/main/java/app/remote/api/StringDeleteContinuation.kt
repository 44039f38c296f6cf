/*
 * Fetches the gifter leaderboard for the range string the caller supplies.
 */
package app.remote.api

suspend fun LiveApiHolder2.getGifterLeaderboard(range: String) = api.getGifterLeaderboard(range)
