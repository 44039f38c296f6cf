/*
 * Fetches VIP history with the argument fixed at 20, so callers cannot change it.
 */
package app.remote.api

suspend fun VipRepository.getVipHistory() = api.getVipHistory(20)
