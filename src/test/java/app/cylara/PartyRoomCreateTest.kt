package app.cylara

import app.FromLaunchTest
import app.StandIns
import app.launch
import app.remote.api.signUpWithCoins
import app.tap
import app.tapSignedIn
import app.type
import com.evmeto.live.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A party room made from the Party tab's "New room": the backend opens it with this user as its host. */
@RunWith(RobolectricTestRunner::class)
class PartyRoomCreateTest : FromLaunchTest() {
    @Test
    fun aNewRoomIsOpenedWithItsTitleAndHost() {
        val me = runBlocking { signUpWithCoins(app, app.sessionRepository, "partyhost", 0) }
        val activity = launch(MainActivity::class.java)
        tap(activity, "Party")
        tapSignedIn(activity, "New room")
        type(activity, "Room title", "Sunday songs")
        tap(activity, "Create room")
        val rooms = StandIns.backend.store.liveRooms.values
        repeat(200) { if (rooms.none { it.host.id == me.id }) Thread.sleep(50) }
        // Comparing the whole list means a second room by the same host also fails, not only a
        // wrong title or type.
        assertEquals(listOf("Sunday songs" to "audio"), rooms.filter { it.host.id == me.id }.map { it.title to it.type })
    }
}
