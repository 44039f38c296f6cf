package app.remote.api

import api.UserApi

/**
 * Passes both bounds unchanged to getVisitors; their order is not checked.
 */
suspend fun fetchRangeContinuation(api: UserApi, from: Int, to: Int) =
    api.getVisitors(from, to)
