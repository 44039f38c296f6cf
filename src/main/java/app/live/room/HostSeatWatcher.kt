/*
 * Polls every two seconds whether the room's host is among the RTC remote users, and calls
 * endLive() only when a host seen earlier is still missing after a four-second recheck and
 * isRoomEnded() returns true. It returns once the scope is cancelled or the state is marked ended.
 */
package app.live.room

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class HostSeatWatcher(private val owner: LiveRoomViewModel) {
    suspend fun run(scope: CoroutineScope) {
        var hadHost = false

        while (true) {
            if (!scope.isActive || owner.state.value.ended) return

            // Without a hostId, the user in seat 1 counts as host; if neither exists, hostUid is
            // null and the host never counts as present.
            val hostUid = owner.state.value.room?.hostId ?: owner.state.value.seats.firstOrNull { it.seatNumber == 1 }?.userId
            val remoteHasHost = hostUid != null && owner.rtcController.state.value.remoteUids.contains(hostUid)

            if (remoteHasHost) {
                hadHost = true
            } else if (hadHost) {
                // The host is gone from the remote users: wait, look again, and only then ask whether the room ended.
                hadHost = false
                delay(4000L)
                val recovered = hostUid != null && owner.rtcController.state.value.remoteUids.contains(hostUid)
                if (recovered) {
                    hadHost = true
                } else if (owner.isRoomEnded()) {
                    owner.endLive()
                    return
                }
            }

            delay(2000L)
        }
    }
}
