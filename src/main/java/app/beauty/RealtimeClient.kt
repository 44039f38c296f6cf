/*
 * Keeps one lazily created Pusher connection and shares its channels among callers by reference
 * count. subscribe builds and connects the Pusher on first use, subscribes each channel once and
 * binds each event name once per channel. unsubscribe leaves the Pusher channel only when the last
 * caller has gone. Bound events are handed to RealtimeEventListener with this client, and the
 * connection listener signals reconnects on stateFlow.
 */
package app.beauty

import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.Channel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class RealtimeClient {
    @JvmField internal val json = realtimeJson
    private val channels = mutableMapOf<String, Channel>()
    private val subscriptionCounts = mutableMapOf<String, Int>()
    private val boundEvents = mutableMapOf<String, MutableSet<String>>()
    private var pusher: Pusher? = null
    internal var connected = false
    /**
     * Emitters never suspend: with 64 extra slots and DROP_OLDEST, a lagging collector loses the
     * oldest events instead of blocking the emitter.
     */
    @JvmField internal val eventSender = MutableSharedFlow<RealtimeEvent>(
        extraBufferCapacity = EVENT_BUFFER,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val eventFlow: SharedFlow<RealtimeEvent> = eventSender.asSharedFlow()
    /**
     * One slot with DROP_OLDEST, so reconnect signals that pile up while a collector lags merge
     * into one pending Unit.
     */
    internal val stateSender = MutableSharedFlow<Unit>(
        extraBufferCapacity = STATE_BUFFER,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val stateFlow: SharedFlow<Unit> = stateSender.asSharedFlow()

    fun subscribe(channelName: String, eventNames: List<String>) {
        // The Pusher is built and connected only on the first subscribe; later calls reuse it.
        val p = pusher ?: Pusher(
            "YOUR_PUSHER_APP_KEY",
            PusherOptions().setCluster("ap2").pointedAtSetting(),
        ).also { created ->
            created.connect(RealtimeConnectionListener(this))
            pusher = created
        }
        // Channels are reference-counted; the Pusher channel is left on the last unsubscribe.
        subscriptionCounts[channelName] = (subscriptionCounts[channelName] ?: 0) + 1
        // Pusher.subscribe runs only for a channel not yet in the map; a repeat subscribe only
        // raises the count.
        val channel = channels.getOrPut(channelName) { p.subscribe(channelName) }
        // An event name is bound once per channel, so a second caller's events aren't emitted twice.
        val bound = boundEvents.getOrPut(channelName) { mutableSetOf() }
        eventNames.forEach { eventName ->
            if (bound.add(eventName)) channel.bind(eventName, RealtimeEventListener(this, channelName, eventName))
        }
    }

    fun unsubscribe(channelName: String) {
        // A name never subscribed counts as 1, so it drops to 0 and is cleared. Example: two
        // subscribes give 2; the first unsubscribe leaves 1 and returns, the second removes every
        // entry.
        val remaining = (subscriptionCounts[channelName] ?: 1) - 1
        if (remaining > 0) {
            subscriptionCounts[channelName] = remaining
            return
        }
        subscriptionCounts.remove(channelName)
        channels.remove(channelName)
        // Clearing the bound set lets a later subscribe bind its events again on the new channel.
        boundEvents.remove(channelName)
        // Any exception from the Pusher unsubscribe is swallowed; local state is already cleared
        // by then.
        runCatching { pusher?.unsubscribe(channelName) }
    }

    private companion object {
        const val EVENT_BUFFER = 64
        const val STATE_BUFFER = 1
    }
}

/**
 * The settings `evmeto.pusher.host` and `evmeto.pusher.port` (system properties) point the client at
 * another Pusher server, e.g. the stand-in on this machine; without them the cluster above is used.
 */
private fun PusherOptions.pointedAtSetting(): PusherOptions {
    val host = System.getProperty("evmeto.pusher.host") ?: return this
    // A port value that isn't a number throws NumberFormatException; without one, 80 is used, and
    // TLS is off whenever a host is set.
    return setHost(host).setWsPort(System.getProperty("evmeto.pusher.port")?.toInt() ?: 80).setUseTLS(false)
}
