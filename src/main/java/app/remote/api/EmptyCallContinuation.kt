/*
 * Calls the VIP API's cancel endpoint with no arguments and returns its result directly.
 */
package app.remote.api

suspend fun VipRepository.cancelVip() = api.cancelVip()
