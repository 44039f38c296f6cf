package app.live.room

import app.beauty.RtcState
import androidx.compose.runtime.State
import w0.Q2_2

internal suspend fun resolveDisplayName(
    settingsState: State<RtcState>,
    roomState: State<LiveUiState>,
    messageSender: Q2_2,
) {
    val rtcConnected = settingsState.value.connected
    // While RTC is disconnected, any error is ignored here.
    if (!rtcConnected) return
    // Prefer the room's error, fall back to the RTC state's error
    val toastMsg = roomState.value.error ?: settingsState.value.error ?: return
    Q2_2.b(messageSender, toastMsg)
}
