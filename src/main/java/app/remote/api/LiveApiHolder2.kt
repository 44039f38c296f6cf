package app.remote.api

import api.SearchLeaderboardApi

/**
 * Wraps one SearchLeaderboardApi instance and exposes it read-only as api.
 */
class LiveApiHolder2(val api: SearchLeaderboardApi)
