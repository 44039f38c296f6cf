package app.remote.api

import api.HostApi
import app.network.safeApiCall
import app.network.safeEmptyApiCall
import app.network.safePagedCall
import com.evmeto.live.data.remote.dto.ForgetPaymentDetailsRequest
import com.evmeto.live.data.remote.dto.HostApplyRequest
import com.evmeto.live.data.remote.dto.LiveSessionEndRequest
import com.evmeto.live.data.remote.dto.LiveSessionStartRequest
import app.remote.api.withdraw as withdrawCall

/**
 * The host's side of the backend: application, dashboard, rewards and task levels, earnings and
 * withdrawals, and the live-session start, heartbeat and end. Every call comes back as an
 * ApiResult.
 */
class HostRepository(val api: HostApi) {

    suspend fun submitApplication(request: HostApplyRequest) = safeApiCall { api.applyAsHost(request) }

    suspend fun getDashboard() = safeApiCall { api.getDashboard() }

    /** Today's reward status, with any rewards just issued. */
    suspend fun current() = safeApiCall { api.getRewardsStatus() }

    suspend fun today() = safeApiCall { api.getTodayRewards() }

    suspend fun getHostTiers() = safeApiCall { api.getTiers() }

    /** The task-level ladders with the host's performance. */
    suspend fun tasks() = safeApiCall { api.getTaskLevels() }

    /** The host's current task level in detail. */
    suspend fun taskLevel() = safeApiCall { api.getTaskLevelDetail() }

    suspend fun getEarnings(page: Int) = safePagedCall { api.getEarnings(page) }

    suspend fun getWithdrawals(page: Int) = safePagedCall { api.getWithdrawals(page) }

    /** A null amount asks for the general redemption info without a quote. */
    suspend fun getRedemptionInfo(amountCoins: Long?) = safeApiCall { api.getRedemptionInfo(amountCoins) }

    /** Forgets the payment details saved for [method]. */
    suspend fun removeSavedDetails(method: String) =
        safeEmptyApiCall { api.deletePaymentDetails(ForgetPaymentDetailsRequest(method)) }

    /**
     * Null details withdraw to the saved ones; new details are kept for next time unless
     * [saveDetails] is false.
     */
    suspend fun withdraw(amount: Long, method: String, details: Map<String, String>?, saveDetails: Boolean) =
        safeApiCall { withdrawCall(amount, method, details, saveDetails) }

    /** The live-session progress; each call also counts as a heartbeat of the open session. */
    suspend fun heartbeat() = safeApiCall { api.getLiveProgress() }

    suspend fun startLiveSession(roomId: Int) = safeApiCall { api.startLiveSession(LiveSessionStartRequest(roomId)) }

    suspend fun endLiveSession(sessionId: String) = safeApiCall { api.endLiveSession(LiveSessionEndRequest(sessionId)) }
}
