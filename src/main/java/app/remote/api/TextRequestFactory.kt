package app.remote.api

import android.content.Context
import api.DepositApi
import app.network.safeApiCall
import app.network.safePagedCall
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/**
 * The deposit repository; the context is the application context the DI graph passes.
 */
class TextRequestFactory(
    val api: DepositApi,
    val context: Context,
) {
    /** The UPI details and coin packages to pay for. */
    suspend fun fetchInfo() = safeApiCall { refreshContinuation(api) }

    /** One page of the user's deposits, with its page meta. */
    suspend fun fetchPage(page: Int) = safePagedCall { fetchPageContinuation(api, page) }

    /** One deposit with its current review status. */
    suspend fun fetchDeposit(id: Int) = safeApiCall { api.getDeposit(id) }

    companion object {
        /**
         * Shared plain-text media type, created once when the companion initialises.
         */
        val textMediaType: MediaType = "text/plain".toMediaType()
    }
}
