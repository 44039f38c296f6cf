package app.game

import A0.r0_2
import kotlinx.coroutines.delay

suspend fun counterTick70Coroutine(stopped: Boolean, counter: r0_2) {
    // Adds one every 70 ms; ends only on cancellation, because stopped cannot change.
    while (!stopped) {
        delay(70)
        counter.h(counter.g() + 1)
    }
}
