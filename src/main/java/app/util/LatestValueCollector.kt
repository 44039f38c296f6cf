/*
 * Builds a value from the scope and hands it to collector, after first waiting for the job of the
 * loader this one replaced. Runs sharing one slot therefore finish in turn, and each run clears
 * the slot only if it still holds its own loader.
 */
package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import java.util.concurrent.atomic.AtomicReference

class LatestValueCollector<T, R>(
    private val transform: (CoroutineScope) -> T,
    private val latest: AtomicReference<InitialLoader<T>?>,
    private val collector: suspend (T) -> R,
) {
    suspend fun collect(scope: CoroutineScope): R {
        val childJob = scope.coroutineContext.job
        val childLoader = InitialLoader(childJob, transform(scope))
        latest.getAndSet(childLoader)?.job?.join()
        try {
            return collector(childLoader.data)
        } finally {
            // Clear the slot only while it still holds this loader.
            while (!latest.compareAndSet(childLoader, null)) {
                if (latest.get() !== childLoader) break
            }
        }
    }
}
