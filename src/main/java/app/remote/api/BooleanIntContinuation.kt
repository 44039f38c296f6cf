/*
 * Fetches VIP plans, sending 1 when only active plans are wanted, else null.
 */
package app.remote.api

suspend fun VipRepository.getVipPlans(activeOnly: Boolean) = api.getVipPlans(
    if (activeOnly) 1 else null
)
