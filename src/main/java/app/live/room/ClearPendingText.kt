package app.live.room

import androidx.compose.runtime.MutableState
import w0.Q2_2

internal suspend fun clearPendingText(textState: MutableState<String?>, messageSender: Q2_2) {
    val message = textState.value ?: return
    Q2_2.b(messageSender, message)
    // Cleared after the hand-off, so a later call does not repeat it.
    textState.value = null
}
