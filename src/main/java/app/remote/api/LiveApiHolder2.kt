package app.remote.api

import api.SearchLeaderboardApi
import app.network.safeApiCall
import app.network.safePagedCall

/**
 * Wraps one SearchLeaderboardApi instance and exposes it read-only as api.
 */
class LiveApiHolder2(val api: SearchLeaderboardApi) {
    /** The combined search (users, hosts and rooms) for q. */
    suspend fun search(q: String) = safeApiCall { api.search(q) }

    /** The first page of users matching q. */
    suspend fun searchUsers(q: String) = safePagedCall { api.searchUsers(q, 1) }

    /** The first page of live rooms matching q. */
    suspend fun searchRooms(q: String) = safePagedCall { searchRooms(q, 1) }

    suspend fun hostsLeaderboard(period: String) = safeApiCall { getHostLeaderboard(period) }

    suspend fun giftersLeaderboard(period: String) = safeApiCall { getGifterLeaderboard(period) }

    suspend fun globalLeaderboard() = safeApiCall { getGlobalLeaderboard() }

    suspend fun pkLeaderboard() = safeApiCall { api.getPkLeaderboard() }

    suspend fun countryLeaderboard(country: String) = safeApiCall { getCountryLeaderboard(country) }
}
