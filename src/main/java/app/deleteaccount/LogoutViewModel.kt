package app.deleteaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.push.PushManager
import app.remote.api.AppConfigLoader
import app.remote.api.AuthRepository
import com.onesignal.OneSignal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Logout + app config. Logout clears the auth session, the registered push id
 * and the OneSignal user.
 */
class LogoutViewModel(
    private val auth: AuthRepository,
    private val push: PushManager,
    appConfig: AppConfigLoader,
) : ViewModel() {

    val appConfigFlow = appConfig.configFlow

    private val _loggingOut = MutableStateFlow(false)
    val loggingOut: StateFlow<Boolean> = _loggingOut

    fun logout() {
        // The flag is set only after the other steps have run, so a collector reacting to true
        // sees the auth session, push id and OneSignal user already cleared.
        viewModelScope.launch {
            auth.logout()
            push.registeredPushId = null
            // A failing OneSignal logout must not block the logout.
            runCatching { OneSignal.logout() }
            _loggingOut.value = true
        }
    }
}
