/*
 * Waits 1400 ms, then calls onDelayed, but only when enabled and owner is non-null.
 */
package app.game

import kotlinx.coroutines.delay

suspend fun delayedCallbackCoroutine(enabled: Boolean, owner: Any?, onDelayed: () -> Unit) {
    if (enabled && owner != null) {
        delay(1400)
        onDelayed()
    }
}
