/*
 * On a successful ban-status check, sets the session state to the returned user's host flag.
 */
package app.deleteaccount

import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.UserDto

suspend fun LoadHostStatusAction(vm: SessionViewModel) {
    val result = vm.auth.checkBanStatus()
    if (result is ApiSuccess) vm._uiState.value = SessionUiState(isHost = (result.data as UserDto).isHost)
}
