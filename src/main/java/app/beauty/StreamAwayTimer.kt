/*
 * Ends the live room through LiveStreamService when a stream phase calls for it: after a
 * one-minute grace when backgrounded or stopped, at once on sign-out.
 */
package app.beauty

import com.evmeto.live.data.realtime.LiveStreamService
import kotlinx.coroutines.delay

internal class StreamAwayTimer(private val service: LiveStreamService) {

    suspend fun onPhase(phase: StreamPhase) {
        when (phase) {
            StreamPhase.Streaming -> Unit
            StreamPhase.Backgrounded, StreamPhase.ProcessStopped -> {
                // delay is cancellable, so if the calling coroutine is cancelled within the
                // minute, the room is not ended.
                delay(AWAY_GRACE_MS)
                service.forceEndRoom("Your live stream ended — you were away from it for more than a minute")
            }
            StreamPhase.SignedOut -> service.forceEndRoom(endedReason = null)
        }
    }

    companion object {
        private const val AWAY_GRACE_MS = 60_000L
    }
}
