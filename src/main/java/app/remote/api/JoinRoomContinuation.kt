/*
 * Calls HostApi.getTodayRewards with no arguments and returns its result unchanged.
 */
package app.remote.api

import api.HostApi

suspend fun joinRoomContinuation(api: HostApi) =
    api.getTodayRewards()
