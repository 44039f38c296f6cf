/*
 * Adds one to the counter every 90 ms; because stopped is a plain value, only cancellation ends
 * the loop.
 */
package app.game

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

suspend fun counterTick90Coroutine(stopped: Boolean, counter: MutableIntState) {
    while (!stopped) {
        delay(90)
        counter.intValue = counter.intValue + 1
    }
}
