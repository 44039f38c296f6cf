/*
 * Shows the pending toast as a snackbar, then clears it so it is not shown again.
 */
package app.live.room

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update
import androidx.compose.material3.SnackbarHostState

internal suspend fun RoomViewModel.sendPendingMessage(
    stateSource: State<LiveUiState>,
    messageSender: SnackbarHostState,
) {
    val s = stateSource.value
    val message = s.toast ?: return
    messageSender.showSnackbar(message)
    state.update { it.copy(toast = null) }
}
