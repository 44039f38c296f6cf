package app.game

import A0.r0_2
import kotlinx.coroutines.delay

suspend fun counterTick90Coroutine(stopped: Boolean, counter: r0_2) {
    // Adds one every 90 ms; ends only on cancellation, because stopped cannot change.
    while (!stopped) {
        delay(90)
        counter.h(counter.g() + 1)
    }
}
