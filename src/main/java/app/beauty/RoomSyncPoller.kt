package app.beauty

import app.remote.api.RoomSyncRepository
import app.result.ApiError
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.RoomSync
import com.pusher.client.connection.ConnectionState
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RoomSyncPoller(
  scope: CoroutineScope,
  val repository: RoomSyncRepository,
  val realtime: RealtimeClient,
  val maxRetries: Int,
  val stateProvider: () -> Pair<Int?, Int?>,
  val onState: suspend (RoomSync) -> Unit,
  val onError: (Int?) -> Unit
) {
  val scope: CoroutineScope = scope
  var pollDelayMs = 5_000L
  var pollCount = 0
  val gate = MutableStateFlow(true)
  var job: Job? = null

  /** Opens the gate and starts the poll loop, replacing any earlier one. */
  fun start() {
    job?.cancel()
    gate.value = false
    job = scope.launch { pollLoop() }
  }

  /** Closes the gate and stops the poll loop. */
  fun stop() {
    gate.value = true
    job?.cancel()
    job = null
  }

  /** An unforced refresh right now, outside the loop. */
  fun pollNow() = startRefresh()

  fun startRefresh() {
    // One-off unforced refresh outside the loop; it leaves pollCount untouched.
    scope.launch { refreshOnce(force = false) }
  }

  suspend fun pollLoop() {
    while (coroutineContext.isActive) {
      // Suspends until gate is false; it starts true, so polling waits until the gate is opened.
      gate.first { !it }
      // Every fourth poll forces a full sync.
      refreshOnce(force = pollCount % 4 == 0)
      // Counted after the refresh, so the first poll (count 0) is a forced sync.
      pollCount++
      val connected = realtime.connected
      // While the realtime connection is up, poll at most every 15 seconds.
      val interval = if (connected) maxOf(pollDelayMs, 15_000L) else pollDelayMs
      delay(interval)
    }
  }

  private suspend fun refreshOnce(force: Boolean) {
    val (lastVersion, lastHash) = stateProvider()
    when (val result = repository.getRoomSync(maxRetries, lastVersion, lastHash, force)) {
      is ApiSuccess -> {
        // The server hint is floored at 5 seconds; a missing hint or 2000 ms both give 5000 ms.
        pollDelayMs = (result.data.pollAfterMs ?: 5_000L).coerceAtLeast(5_000L)
        onState(result.data)
      }
      is ApiError -> onError(result.code)
      else -> Unit
    }
  }

  private companion object
}
