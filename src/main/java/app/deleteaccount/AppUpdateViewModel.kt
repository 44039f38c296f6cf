package app.deleteaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.safeApiCall
import api.AppConfigApi
import app.remote.api.AppConfigLoader
import app.remote.api.AppUpdateState
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.AppUpdateDto
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * App update gate + app config.
 */
class AppUpdateViewModel(
    private val api: AppConfigApi,
    private val gate: AppUpdateState,
    private val appConfig: AppConfigLoader,
) : ViewModel() {

    /** Pending force or optional update, or null. */
    val updateState: StateFlow<AppUpdateDto?> = gate.updateStateFlow

    /** Dismiss an optional update. No-op for force-updates. */
    fun dismissUpdate() {
        val cur = gate.updateState.value
        // With no pending update, the call still sets forceShown and writes null.
        if (cur != null && cur.forceUpdate) return
        gate.forceShown = true
        gate.updateState.value = null
    }

    /** Fire-and-forget app-update check followed by an app-config refresh. */
    fun checkForAppUpdate() {
        viewModelScope.launch {
            val appUpdateResult = safeApiCall { api.checkAppVersion(2, "android") }
            // A failed version check publishes nothing and leaves any current update state as it
            // is.
            if (appUpdateResult is ApiSuccess) {
                gate.publishUpdate(appUpdateResult.data as AppUpdateDto)
            }
            // Runs whether or not the version check succeeded, after it has finished.
            appConfig.fetchConfig()
        }
    }
}
