/*
 * Sends the account deletion with the stored reason; on success it logs out locally and marks the
 * state deleted, and on an API error it stores the message for display.
 */
package app.deleteaccount

import app.network.safeApiCall
import app.remote.api.deleteAccountCall
import app.result.ApiError
import app.result.ApiSuccess
import com.onesignal.OneSignal
import kotlinx.coroutines.flow.update

suspend fun LogoutAction(vm: DeleteAccountViewModel) {
    // The busy check drops repeat taps while a request is in flight.
    if (vm.uiState.value.busy) return
    vm.uiState.update { it.copy(busy = true, error = null) }
    val reason = vm.uiState.value.reason
    when (val result = safeApiCall { deleteAccountCall(vm.account, reason) }) {
        is ApiSuccess -> {
            vm.auth.logout()
            vm.push.registeredPushId = null
            // A failing OneSignal logout does not stop the state from being marked deleted.
            runCatching { OneSignal.logout() }

            vm.uiState.update { it.copy(busy = false, deleted = true) }
        }

        is ApiError -> vm.uiState.update { it.copy(busy = false, error = result.message) }

        else -> Unit
    }
}
