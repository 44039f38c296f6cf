/*
 * Calls HostApi.getRewardsStatus with no arguments and returns its result unchanged.
 */
package app.remote.api

import api.HostApi

suspend fun loadCurrentContinuation(api: HostApi) = api.getRewardsStatus()
