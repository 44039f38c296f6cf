package app.live.room

import app.beauty.RtcState
import androidx.compose.runtime.State
import androidx.compose.material3.SnackbarHostState

internal suspend fun resolveDisplayName(
    settingsState: State<RtcState>,
    roomState: State<LiveUiState>,
    messageSender: SnackbarHostState,
) {
    val rtcConnected = settingsState.value.connected
    // While RTC is disconnected, any error is ignored here.
    if (!rtcConnected) return
    // Prefer the room's error, fall back to the RTC state's error
    val toastMsg = roomState.value.error ?: settingsState.value.error ?: return
    messageSender.showSnackbar(toastMsg)
}
