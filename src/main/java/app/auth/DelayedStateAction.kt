/*
 * Once the session has left Initial, waits 700 ms and reads it again, then calls onAuth if it is
 * Authenticated and onUnauth otherwise; while it is Initial, nothing happens.
 */
package app.auth

import androidx.compose.runtime.State
import kotlinx.coroutines.delay

internal suspend fun delayedStateAction(
    onAuth: () -> Unit,
    onUnauth: () -> Unit,
    session: State<SessionState>
) {
    if (session.value != SessionState.Initial) {
        delay(700)
        when (session.value) {
            SessionState.Authenticated -> onAuth()
            else -> onUnauth()
        }
    }
}
