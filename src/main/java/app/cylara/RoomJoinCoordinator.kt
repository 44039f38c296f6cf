/*
 * Joins a room as host or audience, then wires up what the joined session needs. It first marks
 * the state as joining with the current user id, then calls the repository. On success it stores
 * room, seats and role, replaces the sync poller, subscribes to room events, starts the collectors
 * and profile loaders, and joins the RTC channel when a token is present. On error it clears the
 * joining flag and records the message.
 */
package app.cylara

import androidx.lifecycle.viewModelScope
import app.beauty.RoomEvents
import app.beauty.RoomSyncPoller
import app.result.ApiResult
import com.evmeto.live.data.realtime.LiveStreamService
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun CylaRaViewModel.roomJoinCoordinator(
    roomId: Int,
    isBroadcaster: Boolean,
) {
    // Compare-and-set loop: if another update changes state between the read and the write, it
    // re-reads state and the token and retries, so concurrent updates are not overwritten.
    var current = state.value
    var userId = tokenProvider.await()
    while (true) {
        if (state.compareAndSet(
                current,
                current.copy(
                    isJoining = true,
                    myUserId = userId,
                ),
            )
        ) {
            break
        }
        current = state.value
        userId = tokenProvider.await()
    }

    // Host joins go through handleHostJoin before the result is inspected; audience joins use the
    // raw repository result.
    val result = if (isBroadcaster) {
        handleHostJoin(repository.joinRoom(roomId))
    } else {
        repository.joinAsAudience(roomId)
    }
    when (result) {
        is ApiResult.Success -> {
            state.update {
                // Fall back to the room's own seats when the session carries none.
                val seats = result.data.seats.ifEmpty { result.data.room.seats }
                it.copy(
                    room = result.data.room,
                    seats = seats,
                    role = result.data.role,
                    isJoining = false,
                    listenerCount = result.data.room.listenerCount,
                )
            }

            // Stops the previous poller's job first so an earlier poller does not keep polling
            // alongside the new one.
            val currentPoller = roomSyncPoller
            if (currentPoller != null) {
                currentPoller.job?.cancel()
                currentPoller.job = null
            }
            roomSyncPoller = RoomSyncPoller(
                scope = viewModelScope,
                liveRepository = liveRepository,
                realtimeClient = realtimeClient,
                roomId = this.roomId,
                isJoined = { currentState -> currentState.status is RoomStatus.Joined },
                onSync = this::applySync,
                onRoomError = this::handleRoomError,
            ).also { it.start() }

            realtimeClient.subscribe(
                RoomEvents.roomEventName(this.roomId),
                RoomEvents.EVENT_NAMES,
            )

            viewModelScope.launch { hostEventCollector() }

            // connectionJob and syncJob are cancelled before relaunch, so repeated joins keep one
            // collector each; the other collectors are launched without a handle.
            connectionJob?.cancel()
            connectionJob = viewModelScope.launch { connectionEventCollector() }

            viewModelScope.launch { hostUserUpdater() }
            viewModelScope.launch { seatUserLoader() }
            viewModelScope.launch { latestHostUpdater() }

            syncJob?.cancel()
            // conflate drops queued requests while a sync runs, so a burst of requests leads to at
            // most one extra syncLatestState after the current one.
            syncJob = viewModelScope.launch {
                syncRequestFlow
                    .conflate()
                    .collect { syncLatestState() }
            }

            val rtcToken = result.data.rtcToken
            if (!rtcToken.isBlank()) {
                // Plain listeners who did not open the room join without publishing.
                val canPublish = isBroadcaster || result.data.role != "listener"
                rtcClient.joinChannel(result.data, canPublish, false)
                // Only publishers start the foreground broadcast service.
                if (canPublish) {
                    LiveStreamService.startBroadcastService(
                        context,
                        roomId,
                        result.data.room.title,
                        isBroadcaster,
                        isBroadcaster,
                    )
                }
            }
        }

        is ApiResult.Error -> state.update {
            it.copy(
                isJoining = false,
                error = result.message,
            )
        }

        else -> Unit
    }
}
