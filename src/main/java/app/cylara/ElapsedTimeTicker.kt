package app.cylara

import android.os.SystemClock
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Sets the produced value to the current `SystemClock.elapsedRealtime()` once per
 * second while the producer scope is active; stops when the scope is cancelled.
 */
suspend fun ProduceStateScope<Long>.tickElapsedTime() {
    // The delay runs before the first write, so the produced value keeps its initial state for the
    // first second.
    while (isActive) {
        delay(1000L)
        // elapsedRealtime is monotonic, so changes to the wall clock never make it jump.
        value = SystemClock.elapsedRealtime()
    }
}
