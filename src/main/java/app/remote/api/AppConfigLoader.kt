/*
 * Fetches the app config and exposes the last successful result as a read-only state flow, which
 * stays null until a fetch succeeds.
 */
package app.remote.api

import android.util.Log
import api.AppConfigApi
import app.network.safeApiCall
import app.result.ApiError
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.AppConfigDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class AppConfigLoader(private val api: AppConfigApi) {
    private val config = MutableStateFlow<AppConfigDto?>(null)
    val configFlow = config.asStateFlow()

    suspend fun fetchConfig() {
        // Failures are only logged, so any earlier config stays published; other result kinds are
        // ignored.
        when (val r = safeApiCall { api.getAppConfig() }) {
            is ApiSuccess -> config.value = r.data
            is ApiError -> Log.w("AppConfig", "app-config unavailable: ${r.message}")
            else -> {}
        }
    }
}
