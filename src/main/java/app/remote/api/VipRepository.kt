package app.remote.api

import api.VipApi
import app.network.safeApiCall

/**
 * VIP plans, status, history, purchase and cancellation. Every call comes back as an ApiResult.
 */
class VipRepository(val api: VipApi) {

    suspend fun getPlans(featuredOnly: Boolean) = safeApiCall { getVipPlans(featuredOnly) }

    suspend fun getStatus() = safeApiCall { api.getVipStatus() }

    /** The last 20 VIP purchases. */
    suspend fun getHistory() = safeApiCall { getVipHistory() }

    suspend fun purchase(planId: Int) = safeApiCall { purchaseVip(planId) }

    suspend fun cancelRenewal() = safeApiCall { cancelVip() }
}
