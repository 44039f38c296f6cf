package app.remote.api

import android.util.Log
import app.result.ApiError
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.HostRewardDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Tracks a host's live session: starts it, keeps it alive with a periodic
 * heartbeat and ends it.
 */
class LiveSessionManager(
    val host: HostRepository,
) {
    private companion object {
        const val TAG = "HostLiveSession"
    }

    /**
     * Set by startSession and cleared by endSession; null means the backend must be asked.
     */
    private var sessionId: String? = null

    /** Scope the heartbeat coroutine runs in. */
    private val scope = CoroutineScope(SupervisorJob())

    /** Emits the rewards a heartbeat reports as just issued during the
     *  stream. `extraBufferCapacity` lets the heartbeat emit without
     *  waiting on a collector. */
    internal val _events = MutableSharedFlow<List<HostRewardDto>>(extraBufferCapacity = 8)
    /**
     * Read-only view for collectors of reward batches.
     */
    val events: SharedFlow<List<HostRewardDto>> = _events.asSharedFlow()

    private var heartbeatJob: Job? = null

    /** Looks up an existing live session.
     * Returns null if no session is active. */
    suspend fun fetchActiveSessionId(): String? {
        // The heartbeat call doubles as the status probe, so each lookup is also a real ping.
        val result = host.heartbeat()
        if (result is ApiSuccess) {
            val id = result.data.sessionId
            // Counts as a session only when active with a non-blank id.
            if (id != null && result.data.isActive && id.isNotBlank()) {
                return id
            }
        }
        return null
    }

    /** Stops the heartbeat and ends the current session (or the active one
     *  looked up from the backend). Returns the rewards the backend reports
     *  as issued; empty if there was no session or ending it failed. */
    suspend fun endSession(): List<HostRewardDto> {
        // Stop the heartbeat first so no beat overlaps the end request.
        heartbeatJob?.cancel()
        heartbeatJob = null

        // Falls back to the server's active session when none is held locally.
        val id = sessionId ?: fetchActiveSessionId()
        if (id == null) {
            Log.d(TAG, "no live session to end")
            return emptyList()
        }
        // Cleared before the request, so after a failure the next call looks the session up again.
        sessionId = null
        when (val result = host.endLiveSession(id)) {
            is ApiSuccess -> {
                val rewards = result.data.rewardsIssued
                Log.d(TAG, "live session $id ended, ${rewards.size} reward(s) issued")
                return rewards
            }
            is ApiError ->
                Log.w(
                    TAG,
                    "could not end live session $id: ${result.message}",
                )
            else -> {}
        }
        return emptyList()
    }

    /** Starts a live session for [roomId], adopting the already open one on
     *  a 409, then (re)starts the heartbeat. */
    suspend fun startSession(roomId: Int) {
        when (val result = host.startLiveSession(roomId)) {
            is ApiSuccess -> {
                sessionId = result.data.sessionId
                Log.d(TAG, "live session ${result.data.sessionId} started for room $roomId")
            }
            is ApiError -> {
                // 409 means the backend already has an open session.
                if (result.code == 409) {
                    // A session is already open; adopt it.
                    sessionId = fetchActiveSessionId()
                    Log.d(TAG, "session already open; adopted ${sessionId ?: "none"}")
                } else {
                    Log.w(TAG, "could not start live session: ${result.message}")
                }
            }
            else -> {}
        }
        // Runs even when starting failed; cancelling the old job first keeps a single heartbeat
        // loop.
        heartbeatJob?.cancel()
        heartbeatJob = scope.launch {
            HeartbeatLoop(this@LiveSessionManager).run(this)
        }
    }
}
