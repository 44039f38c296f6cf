package app.live.room

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class RoomExpiryPoller(private val owner: LiveRoomViewModel) {
    suspend fun run(scope: CoroutineScope) {
        val rtcState = owner.rtcController.state
        // Suspends until a face is first acquired, and only then marks RTC active.
        rtcState.first { it.lastFaceSeenAt > 0L }
        owner.rtcController.setRtcActive(true)

        // Time of the last face acquisition seen so far; starts now.
        var lastAcquiredAt = System.currentTimeMillis()

        while (scope.isActive) {
            delay(1000L)
            if (owner.state.value.ended) return
            if (owner.state.value.faceBanNotice != null) return
            // Pick up any fresh acquisition recorded since the last poll.
            val acquired = rtcState.value.lastFaceSeenAt
            if (acquired > lastAcquiredAt) lastAcquiredAt = acquired
            val notSeenMs = System.currentTimeMillis() - lastAcquiredAt
            // Under 40 s unseen, no warning. From 40 s to under 100 s, a countdown. At 100 s, the
            // check is enforced and polling stops.
            if (notSeenMs < 40000L) {
                // Face re-established; clear any countdown the UI may still be showing.
                if (owner.state.value.faceWarningSecondsLeft != null) {
                    owner.state.update { s -> s.copy(faceWarningSecondsLeft = null) }
                }
            } else if (notSeenMs >= 100000L) {
                // Not cancelled with this poller's job, which the check itself cancels.
                withContext(NonCancellable) { owner.enforceFaceCheck() }
                return
            } else {
                // Show the seconds left before the check is enforced.
                val remainingMs = (100000L - notSeenMs)
                // Rounds down with a floor of 1: 59,500 ms left shows 59, and 400 ms shows 1, not
                // 0.
                val seconds = (remainingMs / 1000L).toInt().coerceAtLeast(1)
                owner.state.update { s -> s.copy(faceWarningSecondsLeft = seconds) }
            }
        }
    }
}
