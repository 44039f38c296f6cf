package app.remote.api

import android.util.Log
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class HeartbeatLoop(
    private val manager: LiveSessionManager,
) {
    /** Pings the backend every 45s while [scope] is active. Stops once the
     *  server reports the session closed, and emits any rewards the beat
     *  reports as issued mid-stream. */
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            // Delay runs before each beat, so the first ping comes 45s after launch.
            delay(45_000L)
            when (val result = manager.host.heartbeat()) {
                is ApiSuccess -> {
                    val progress = result.data
                    // A server-reported closure is the only exit besides cancellation of the
                    // scope.
                    if (!progress.isActive) {
                        Log.d("HostLiveSession", "server says the session is closed; stopping heartbeat")
                        break
                    }
                    if (progress.justIssued.isNotEmpty()) {
                        Log.d("HostLiveSession", "reward issued mid-stream: ${progress.justIssued.size}")
                        // tryEmit never suspends; the batch is dropped when no one collects or the
                        // buffer is full.
                        manager._events.tryEmit(progress.justIssued)
                    }
                }
                is ApiError -> {
                    // Failures are only logged; the loop keeps beating at the same interval.
                    Log.w("HostLiveSession", "heartbeat failed: ${result.message}")
                }
                else -> {}
            }
        }
    }
}
