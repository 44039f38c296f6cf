package app.cylara

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Publishes the whole seconds elapsed since startTime, waking up at each second boundary.
class ElapsedTicker(
    private val startTime: Long,
    private val elapsedState: MutableLongState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            // maxOf keeps the value at 0 if the clock reads earlier than startTime.
            elapsedState.longValue = maxOf((System.currentTimeMillis() - startTime) / 1000L, 0L)
            // Sleeps to the next whole second. For example, 2350 ms elapsed publishes 2, then
            // waits 650 ms; the delay stays within 1..1000 ms.
            delay((1000L - (System.currentTimeMillis() - startTime) % 1000L).coerceIn(1L, 1000L))
        }
    }
}
