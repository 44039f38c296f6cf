package app.cylara

import app.FromLaunchTest
import app.StandIns
import app.awaitText
import app.awaitTexts
import app.callAs
import app.launch
import app.remote.api.signUpWithCoins
import app.scrollTo
import app.tap
import app.tapSignedIn
import app.type
import com.evmeto.live.MainActivity
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Account
import stubs.backend.party

/** The party room's jobs from the start: a listener's raised hand and chat, the host's seats and speakers, closing. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the party list's rooms (with those other tests opened) and the room's seats are in view without scrolling.
@Config(qualifiers = "h2400dp")
class PartyRoomJobsTest : FromLaunchTest() {
    private val store get() = StandIns.backend.store

    /**
     * Signs up as [name] (with [coins]) and enters [title], opened by someone else, from the Party tab, once [before]
     * has run with the host and the room.
     */
    private fun enterAsListener(
        name: String, title: String, coins: Long = 0, before: (Account, Int) -> Unit = { _, _ -> },
    ): Triple<android.app.Activity, Account, Int> {
        val host = PartyGuests.newPerson("Host$name")
        val roomId = PartyGuests.openRoom(host, title)
        before(host, roomId)
        runBlocking { signUpWithCoins(app, app.sessionRepository, name, coins) }
        val activity = launch(MainActivity::class.java)
        tap(activity, "Party")
        // The rooms other tests opened may list above it.
        scrollTo(activity, title)
        tap(activity, title)
        // The room can show before its join reaches the stand-in: the wait is for both.
        awaitTexts(activity) { "Join mic" in it && title in it && store.liveRooms.getValue(roomId).viewers.isNotEmpty() }
        return Triple(activity, host, roomId)
    }

    /** Signs up as [name] and opens a room titled [title] from the Party tab's "New room"; the host's account and the room. */
    private fun openAsHost(name: String, title: String): Triple<android.app.Activity, Account, Int> {
        val me = runBlocking { signUpWithCoins(app, app.sessionRepository, name, 0) }
        val activity = launch(MainActivity::class.java)
        tap(activity, "Party")
        tapSignedIn(activity, "New room")
        type(activity, "Room title", title)
        tap(activity, "Create room")
        // The host's header offers "Invite friends" once the room has loaded.
        awaitTexts(activity) { "Invite friends" in it && "Create room" !in it }
        val roomId = store.liveRooms.values.single { it.host.id == me.id }.id
        return Triple(activity, store.accounts.getValue(me.id), roomId)
    }

    /** The room's events: a gift someone else sends on the room (gift.sent) plays over a listener's room. */
    @Test
    fun aListenerSeesTheGiftAnotherSent() {
        val (activity, host, roomId) = enterAsListener("partygiftseen", "Gift parade")
        // The room's channel carries the event once the app has subscribed to it.
        awaitTexts(activity) { StandIns.realtime.subscribers("room.$roomId") > 0 }
        val fan = PartyGuests.newPerson("Fan").also { it.coins = 5 }
        callAs(fan, "POST", "gifts/send", """{"gift_id":1,"receiver_id":${host.id},"room_id":$roomId,"quantity":1}""")
        val banner = "${fan.displayName} sent Rose to ${host.displayName}"
        val texts = awaitTexts(activity) { banner in it }
        assertTrue(texts.toString(), banner in texts)
    }

    /** A gift sent in the room names it, so that its channel plays it for the others in it. */
    @Test
    fun aListenersGiftNamesTheRoom() {
        val (activity, host, roomId) = enterAsListener("partygifter", "Gift shop", coins = 5)
        tap(activity, "Send gift")
        tap(activity, "Rose")
        // The sheet's button reads "Top up" until the balance has loaded, and the chat's own "Send" shows under the sheet.
        awaitTexts(activity) { it.count { text -> text == "Send" } == 2 }
        tap(activity, "Send")
        val me = store.liveRooms.getValue(roomId).viewers.single()
        awaitTexts(activity) { store.gifts.any { it.fromId == me } }
        assertEquals(roomId, store.gifts.last { it.fromId == me && it.toId == host.id }.roomId)
    }

    /** The room's sync (applyRoomSync): the coins each seat was sent, and who is in (Online). */
    @Test
    fun theRoomsSyncShowsTheSeatsCoinsAndWhoIsIn() {
        val patron = PartyGuests.newPerson("Patron").also { it.coins = 25 }
        val (activity, _, _) = enterAsListener("partysync", "Coin rain") { host, roomId ->
            callAs(patron, "POST", "audio-room/$roomId/join")
            callAs(patron, "POST", "gifts/send", """{"gift_id":1,"receiver_id":${host.id},"room_id":$roomId,"quantity":25}""")
        }
        val seat = awaitText(activity, "25")
        assertTrue(seat.toString(), "25" in seat)
        tap(activity, "Online")
        val online = awaitText(activity, "In the room (3)")
        assertTrue(online.toString(), "In the room (3)" in online && "Patron" in online)
    }

    /** A gift the coins don't cover is refused with the stand-in's message on the gift sheet. */
    @Test
    fun aGiftTheCoinsDontCoverIsRefusedWithItsMessage() {
        val (activity, _, roomId) = enterAsListener("partyshort", "Window shopping")
        tap(activity, "Send gift")
        tap(activity, "Rose")
        // Short of coins, the send button reads "Top up", and sends all the same.
        tap(activity, "Top up")
        val texts = awaitText(activity, "Insufficient coins.")
        assertTrue(texts.toString(), "Insufficient coins." in texts)
        assertTrue(store.gifts.none { it.roomId == roomId })
    }

    /** Follow in a seat's sheet follows the seat's occupant (here the host, on seat 1). */
    @Test
    fun aListenerFollowsTheHostFromTheirSeat() {
        val (activity, host, roomId) = enterAsListener("partyfan", "Fan club")
        // The host's seat, the one occupied, shows its mic.
        tap(activity, "Mic on")
        val me = store.accounts.getValue(store.liveRooms.getValue(roomId).viewers.single())
        fun following() = callAs(me, "GET", "users/${host.id}").jsonObject["is_following"]!!.jsonPrimitive.boolean
        tap(activity, "Follow")
        // The card flips to Unfollow while the follow is still on its way: the wait is for both.
        val texts = awaitTexts(activity) { "Unfollow" in it && following() }
        assertTrue(texts.toString(), "Unfollow" in texts)
        assertTrue(following())
    }

    @Test
    fun aListenerRaisesAHand() {
        val (activity, host, roomId) = enterAsListener("partyhand", "Hands up hour")
        tap(activity, "Join mic")
        val shown = awaitTexts(activity) { "Requested" in it }
        assertTrue(shown.toString(), "Requested" in shown)
        val me = store.liveRooms.getValue(roomId).viewers.single()
        assertEquals(me to "requested", PartyGuests.seats(host, roomId)[2])
    }

    @Test
    fun theHostSeatsARaisedHandAndTakesThemOffTheMic() {
        val (activity, me, roomId) = openAsHost("partyapprove", "Open stage")
        val guest = PartyGuests.newPerson("Farida")
        callAs(guest, "POST", "audio-room/$roomId/join")
        callAs(guest, "POST", "audio-room/$roomId/raise-hand")
        tap(activity, "Requests 1")
        tap(activity, "Accept")
        // Her name shows in the requests sheet already: the wait is for her seat.
        val seated = awaitTexts(activity) { "Farida" in it && PartyGuests.seats(me, roomId)[2]?.second == "occupied" }
        assertTrue(seated.toString(), "Farida" in seated)
        assertEquals(guest.id to "occupied", PartyGuests.seats(me, roomId)[2])

        tap(activity, "Close sheet")
        awaitTexts(activity) { "Mic requests" !in it }
        tap(activity, "Farida")
        tap(activity, "Remove from seat")
        val freed = awaitTexts(activity) { "Farida" !in it }
        assertFalse(freed.toString(), "Farida" in freed)
        assertEquals(null to "open", PartyGuests.seats(me, roomId)[2])
    }

    /** Every empty seat locked from an empty seat's sheet, then unlocked again. */
    @Test
    fun theHostLocksAndUnlocksAllSeats() {
        val (activity, me, roomId) = openAsHost("partyalllock", "Closed doors")
        tap(activity, "Tap to join")
        tap(activity, "Lock all seats")
        awaitTexts(activity) { "All empty seats locked" in it }
        assertTrue(PartyGuests.seats(me, roomId).filterKeys { it > 1 }.values.all { it.second == "locked" })
        tap(activity, "Locked")
        tap(activity, "Unlock all seats")
        awaitTexts(activity) { "All seats unlocked" in it }
        assertTrue(PartyGuests.seats(me, roomId).filterKeys { it > 1 }.values.all { it.second == "open" })
    }

    @Test
    fun theHostLocksAndUnlocksASeatAndMutesTheirOwn() {
        val (activity, me, roomId) = openAsHost("partyseats", "Seat games")
        tap(activity, "Tap to join")
        tap(activity, "Lock seat")
        val locked = awaitTexts(activity) { "Locked" in it }
        assertTrue(locked.toString(), "Locked" in locked)
        assertEquals("locked", PartyGuests.seats(me, roomId)[2]!!.second)

        tap(activity, "Locked")
        tap(activity, "Unlock seat")
        awaitTexts(activity) { "Locked" !in it }
        assertEquals("open", PartyGuests.seats(me, roomId)[2]!!.second)

        tap(activity, "Mic on")
        tap(activity, "Mute")
        val muted = awaitTexts(activity) { "Muted" in it }
        assertTrue(muted.toString(), "Muted" in muted)
        val seat = callAs(me, "GET", "audio-room/$roomId").jsonObject["seats"]!!.jsonArray.first().jsonObject
        assertEquals("true", seat["is_muted"]!!.jsonPrimitive.content)
    }

    @Test
    fun aListenerSaysHiAndChats() {
        val (activity, host, roomId) = enterAsListener("partychat", "Chai and chat")
        tap(activity, "Say hi to the room")
        // Each line is sent by its own request; the hi reaches the room first, so the order below is the user's.
        awaitTexts(activity) { store.party.chatIn(roomId).isNotEmpty() }
        type(activity, "Say something", "Lovely song")
        tap(activity, "Send")
        val shown = awaitTexts(activity) {
            "Hi \uD83D\uDC4B" in it && "Lovely song" in it && store.party.chatIn(roomId).size == 2
        }
        assertTrue(shown.toString(), "Hi \uD83D\uDC4B" in shown && "Lovely song" in shown)
        val said = callAs(host, "GET", "live/$roomId/messages").jsonObject["messages"]!!.jsonArray.map { it.jsonObject["message"]!!.jsonPrimitive.content }
        assertEquals(listOf("Hi \uD83D\uDC4B", "Lovely song"), said)
    }

    @Test
    fun theHostClosesTheRoom() {
        val (activity, _, roomId) = openAsHost("partyclose", "Last call")
        tap(activity, "Close")
        val shown = awaitTexts(activity) { "Close" !in it && "New room" in it }
        assertTrue(shown.toString(), "Close" !in shown && "Last call" !in shown)
        repeat(100) { if (store.liveRooms.containsKey(roomId)) Thread.sleep(50) }
        assertFalse(store.liveRooms.containsKey(roomId))
    }

    @Test
    fun aListenerLeavesTheRoom() {
        val (activity, _, roomId) = enterAsListener("partyleave", "Short visit")
        val room = store.liveRooms.getValue(roomId)
        assertEquals(1, room.viewers.size)
        tap(activity, "Close")
        val shown = awaitTexts(activity) { "Close" !in it && "New room" in it }
        assertTrue(shown.toString(), "Close" !in shown && "Join mic" !in shown)
        repeat(100) { if (room.viewers.isNotEmpty()) Thread.sleep(50) }
        assertTrue(room.viewers.isEmpty())
        assertTrue(store.liveRooms.containsKey(roomId))
    }

    @Test
    fun aRaisedHandWithEverySeatTakenIsTurnedDown() {
        val host = PartyGuests.newPerson("Hostfull")
        val roomId = PartyGuests.openRoom(host, "Full house")
        callAs(host, "POST", "audio-room/$roomId/seats/lock-all", """{"lock":true}""")
        runBlocking { signUpWithCoins(app, app.sessionRepository, "partyfull", 0) }
        val activity = launch(MainActivity::class.java)
        tap(activity, "Party")
        tap(activity, "Full house")
        awaitTexts(activity) { "Join mic" in it && "Full house" in it }
        tap(activity, "Join mic")
        val shown = awaitTexts(activity) { "All seats are taken right now." in it }
        assertTrue(shown.toString(), "All seats are taken right now." in shown)
        assertTrue(PartyGuests.seats(host, roomId).values.none { it.second == "requested" })
    }
}
