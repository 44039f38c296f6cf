package app.live.room

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update
import w0.Q2_2

internal suspend fun RoomViewModel.sendPendingMessage(
    stateSource: State<LiveUiState>,
    messageSender: Q2_2,
) {
    val s = stateSource.value
    val message = s.toast ?: return
    Q2_2.b(messageSender, message)
    // Cleared after the hand-off, so the same toast is not passed on twice.
    state.update { it.copy(toast = null) }
}
