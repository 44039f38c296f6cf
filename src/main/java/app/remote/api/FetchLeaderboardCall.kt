/*
 * Calls getAgencyAnalytics on the holder's api and returns its result unchanged.
 */
package app.remote.api

suspend fun ApiHolder.fetchLeaderboardCall() = api.getAgencyAnalytics()
