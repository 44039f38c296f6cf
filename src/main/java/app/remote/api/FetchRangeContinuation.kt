package app.remote.api

import api.UserApi

/**
 * Passes the user id and the page unchanged to getVisitors.
 */
suspend fun fetchRangeContinuation(api: UserApi, userId: Int, page: Int) =
    api.getVisitors(userId, page)
