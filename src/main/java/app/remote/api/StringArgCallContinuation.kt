/*
 * Fetches the country leaderboard for a range string the caller passes through.
 */
package app.remote.api

suspend fun LiveApiHolder2.getCountryLeaderboard(range: String) = api.getCountryLeaderboard(range)
