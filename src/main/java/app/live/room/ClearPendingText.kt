/*
 * Shows a held text as a snackbar once, then clears it; null shows nothing.
 */
package app.live.room

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SnackbarHostState

internal suspend fun clearPendingText(textState: MutableState<String?>, messageSender: SnackbarHostState) {
    val message = textState.value ?: return
    messageSender.showSnackbar(message)
    textState.value = null
}
