/*
 * Checks that a room event raised by the backend reaches RealtimeClient's eventFlow exactly once,
 * even when the same channel is subscribed twice. A new account signs up, the first live room in
 * the backend's store gives the channel, and joining that room through LiveApi must yield a single
 * viewer.joined event. That event must carry the joining user's id.
 */
package app.beauty

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.AuthApi
import api.LiveApi
import app.StandIns
import app.datastore.SessionRepository
import app.remote.api.AuthRepository
import app.result.ApiSuccess
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealtimeClientTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val session = SessionRepository(context)

    @Test
    fun aRoomEventThatTheBackendRaisesReachesTheClient() = runBlocking {
        val meera = AuthRepository(StandIns.api(AuthApi::class.java, session), session, context)
            .signUp("", "meera@backend.example", "meera-pass") as ApiSuccess
        val roomId = StandIns.backend.store.liveRooms.keys.first()
        val channel = RoomEvents.roomEventName(roomId)
        val client = RealtimeClient()
        // Other tests may hold connections on this channel: wait for this client's own subscription.
        val others = StandIns.realtime.subscribers(channel)
        @Suppress("UNCHECKED_CAST")
        client.subscribe(channel, RoomEvents.ALL_EVENTS as List<String>)
        // The subscriber count must rise above the count taken before subscribing. It is polled
        // every 50 ms for up to ten seconds.
        withTimeout(10_000) { while (StandIns.realtime.subscribers(channel) <= others) delay(50) }

        // A second caller on the same channel (a live room and the PK arena opened from it): each event still comes once.
        @Suppress("UNCHECKED_CAST")
        client.subscribe(channel, RoomEvents.ALL_EVENTS as List<String>)
        val received = mutableListOf<RealtimeEvent>()
        // Started undispatched, so the collector is already attached to eventFlow before joinLive
        // below raises the event.
        val collecting = launch(start = CoroutineStart.UNDISPATCHED) { client.eventFlow.toList(received) }
        StandIns.api(LiveApi::class.java, session).joinLive(roomId)
        withTimeout(10_000) { while (received.isEmpty()) delay(50) }
        // The extra half second gives a duplicate delivery time to arrive before single() requires
        // exactly one event.
        delay(500)
        collecting.cancel()

        val event = received.single()
        assertEquals(channel to "viewer.joined", event.channel to event.name)
        assertEquals(meera.data.user.id, event.payload["user_id"]!!.jsonPrimitive.int)
    }
}
