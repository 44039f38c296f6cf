package app.cylara

import app.FromLaunchTest
import app.StandIns
import app.awaitTexts
import app.launch
import app.remote.api.signUpWithCoins
import app.tap
import app.tapSignedIn
import app.type
import com.evmeto.live.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Entering a party room: a listener from the Party tab's list, a host from "New room". */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the party list's rooms (with those other tests opened) and the room's seats are in view without scrolling.
@Config(qualifiers = "h2400dp")
class PartyRoomEnterTest : FromLaunchTest() {
    @Test
    fun aListenerEntersARoomFromThePartyList() {
        val host = PartyGuests.newPerson("Malini")
        val roomId = PartyGuests.openRoom(host, "Malini's ghazals")
        val me = runBlocking { signUpWithCoins(app, app.sessionRepository, "partyenter", 0) }
        val activity = launch(MainActivity::class.java)
        tap(activity, "Party")
        tap(activity, "Malini's ghazals")
        // The room can show before its join reaches the stand-in: the wait is for both.
        val viewers = StandIns.backend.store.liveRooms.getValue(roomId).viewers
        val shown = awaitTexts(activity) { "Join mic" in it && "Malini's ghazals" in it && me.id in viewers }
        assertTrue(shown.toString(), "Join mic" in shown && "Malini's ghazals" in shown)
        assertTrue(me.id in viewers)
    }

    @Test
    fun aHostEntersTheRoomTheyOpened() {
        val me = runBlocking { signUpWithCoins(app, app.sessionRepository, "partyopener", 0) }
        val activity = launch(MainActivity::class.java)
        tap(activity, "Party")
        tapSignedIn(activity, "New room")
        type(activity, "Room title", "Open mic night")
        tap(activity, "Create room")
        val shown = awaitTexts(activity) { "Invite friends" in it && "Create room" !in it }
        assertTrue(shown.toString(), "Requests" in shown && "Open mic night" in shown && "Invite friends" in shown)
        val roomId = StandIns.backend.store.liveRooms.values.single { it.host.id == me.id }.id
        assertTrue(PartyGuests.seats(StandIns.backend.store.accounts.getValue(me.id), roomId)[1]!!.first == me.id)
    }
}
