package app.deleteaccount

import app.login.LoginClient
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

suspend fun LogoutAction(vm: DeleteAccountViewModel) {
    // Repeat calls are dropped while a deletion request is in flight.
    if (vm.uiState.value.busy) return
    vm.uiState.update { it.copy(busy = true, error = null) }
    val reason = vm.uiState.value.reason
    when (val result = vm.account.deleteAccount(reason)) {
        is ApiSuccess -> {
            vm.auth.logout()
            vm.push.registeredPushId = null
            // A failing login-client logout does not stop the state from being marked deleted.
            runCatching { LoginClient.getInstance().logout() }

            vm.uiState.update { it.copy(busy = false, deleted = true) }
        }

        is ApiError -> vm.uiState.update { it.copy(busy = false, error = result.message) }

        else -> Unit
    }
}
