package app.remote.api

/**
 * true sends 1, false sends null rather than 0.
 */
suspend fun VipApiHolder.getVipPlans(activeOnly: Boolean) = api.getVipPlans(
    activeOnly = if (activeOnly) 1 else null
)
