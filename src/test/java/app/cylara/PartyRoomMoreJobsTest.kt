package app.cylara

import app.FromLaunchTest
import app.StandIns
import app.awaitTexts
import app.callAs
import app.launch
import app.remote.api.signUpWithCoins
import app.tap
import app.tapSignedIn
import app.type
import android.content.Intent
import org.robolectric.Shadows.shadowOf
import com.evmeto.live.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.party

/** More of the party room's jobs from the start: a guest's Audio Board and its rewards, reporting and sharing the room. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the party list's rooms (with those other tests opened) and the room's seats are in view without scrolling.
@Config(qualifiers = "h2400dp")
class PartyRoomMoreJobsTest : FromLaunchTest() {
    private val store get() = StandIns.backend.store

    @Test
    fun aGuestsAudioBoardPaysTheRewardEarnedAndShowsIt() {
        val host = PartyGuests.newPerson("Hostboard")
        PartyGuests.openRoom(host, "Board hours")
        val me = runBlocking { signUpWithCoins(app, app.sessionRepository, "partyboard", 0) }
        // An hour on a mic earlier today: the Audio Board's first stage (seed-party.json: 60 minutes for 50 coins).
        store.party.addSeatTimeToday(me.id, 61 * 60L)
        val activity = launch(MainActivity::class.java)
        tap(activity, "Party")
        tap(activity, "Board hours")
        val paid = awaitTexts(activity) { "+50 coins" in it && "OK" in it }
        assertTrue(paid.toString(), "+50 coins" in paid)
        assertEquals(50L, store.accounts.getValue(me.id).coins)
        assertEquals(listOf("guest_reward" to 50L), store.ledger.of(store.accounts.getValue(me.id)).map { it.type to it.amount })

        tap(activity, "OK")
        awaitTexts(activity) { "OK" !in it }
        tap(activity, "\uD83C\uDF81")
        val board = awaitTexts(activity) { "Audio Board" in it && "\u2705 First reward" in it }
        assertTrue(board.toString(), "\u2705 First reward" in board && "\u2b1c Second reward" in board && "+120 coins" in board)
    }

    @Test
    fun aSpeakerSeesTheRewardEarnedOnTheMicBeforeTheRoomGoes() {
        val host = PartyGuests.newPerson("Hostlast")
        val roomId = PartyGuests.openRoom(host, "Last stretch")
        val me = runBlocking { signUpWithCoins(app, app.sessionRepository, "partyboardleave", 0) }
        // Two seconds short of the Audio Board's first stage (60 minutes on a mic today).
        store.party.addSeatTimeToday(me.id, 60 * 60L - 2)
        val activity = launch(MainActivity::class.java)
        tap(activity, "Party")
        tap(activity, "Last stretch")
        awaitTexts(activity) { "Join mic" in it && it.any { t -> t.startsWith("Audio Board: ") } }
        tap(activity, "Join mic")
        awaitTexts(activity) { "Requested" in it }
        callAs(host, "POST", "audio-room/$roomId/approve-speaker", """{"user_id":${me.id}}""")
        // On the mic (the room's next refresh seats this user), for more than the two seconds the board lacked.
        awaitTexts(activity) { "Requested" !in it && "Join mic" !in it }
        Thread.sleep(2_500)
        assertEquals(0L, store.accounts.getValue(me.id).coins)

        tap(activity, "Close")
        val paid = awaitTexts(activity) { "+50 coins" in it && "OK" in it }
        assertTrue(paid.toString(), "+50 coins" in paid)
        assertEquals(listOf("guest_reward" to 50L), store.ledger.of(store.accounts.getValue(me.id)).map { it.type to it.amount })
        tap(activity, "OK")
        // The room goes back once, to the Party tab, not on past it to the start's splash.
        val back = awaitTexts(activity, 3_000) { "Starbeam" in it }
        assertTrue(back.toString(), "Starbeam" !in back)
        val left = awaitTexts(activity) { "New room" in it && me.id !in store.liveRooms.getValue(roomId).viewers }
        assertTrue(left.toString(), "New room" in left && "Close" !in left)
        assertTrue(me.id !in store.liveRooms.getValue(roomId).viewers)
    }

    @Test
    fun aListenerReportsTheRoom() {
        val host = PartyGuests.newPerson("Hostreported")
        val roomId = PartyGuests.openRoom(host, "Loud corner")
        val me = runBlocking { signUpWithCoins(app, app.sessionRepository, "partyreport", 0) }
        val activity = launch(MainActivity::class.java)
        tap(activity, "Party")
        tap(activity, "Loud corner")
        awaitTexts(activity) { "Join mic" in it && "Loud corner" in it }
        tap(activity, "Report this room")
        tap(activity, "Harassment")
        type(activity, "Details (optional)", "Shouting at guests")
        tap(activity, "Report")
        val shown = awaitTexts(activity) { "Report sent. Thank you." in it }
        assertTrue(shown.toString(), "Report sent. Thank you." in shown)
        assertEquals(
            listOf(Triple(me.id, "Harassment", "Shouting at guests")),
            store.party.reports.filter { it.roomId == roomId }.map { Triple(it.reporterId, it.reason, it.description) },
        )
    }

    @Test
    fun theHostSharesTheRoom() {
        val me = runBlocking { signUpWithCoins(app, app.sessionRepository, "partyshare", 0) }
        val activity = launch(MainActivity::class.java)
        tap(activity, "Party")
        tapSignedIn(activity, "New room")
        type(activity, "Room title", "Poetry slam")
        tap(activity, "Create room")
        awaitTexts(activity) { "Invite friends" in it && "Create room" !in it }
        tap(activity, "Invite friends")
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val room = store.liveRooms.values.single { it.host.id == me.id }
        assertEquals("text/plain", share.type)
        assertEquals("Join Poetry slam on Nova Talk!\n\nRoom code: ${room.roomKey}", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** The room's side menu opens the VIP plans in its place, goes back to its grid, and opens the report. */
    @Test
    fun theSideMenuOpensTheVipPlansAndTheReport() {
        val host = PartyGuests.newPerson("Hostmenu")
        PartyGuests.openRoom(host, "Menu room")
        runBlocking { signUpWithCoins(app, app.sessionRepository, "partymenu", 0) }
        val activity = launch(MainActivity::class.java)
        tap(activity, "Party")
        tap(activity, "Menu room")
        // The party list (with the main tabs' own "Wallet") shows under the room until the room has come in.
        awaitTexts(activity) { "Menu" in it && "Start a room" !in it }
        tap(activity, "Menu")
        val grid = awaitTexts(activity) { "Wallet" in it && "Report" in it }
        // A listener: no hand requests to look at, and no mic to leave.
        assertTrue(grid.toString(), grid.containsAll(listOf("Rank", "Rewards", "Store", "VIP", "Share")) && "Leave mic" !in grid)
        tap(activity, "VIP")
        val plans = awaitTexts(activity) { "Gold" in it && "Report" !in it }
        assertTrue(plans.toString(), "Gold" in plans && "Report" !in plans)
        tap(activity, "Back")
        tap(activity, "Report")
        val report = awaitTexts(activity) { "Report this room" in it }
        assertTrue(report.toString(), "Report this room" in report && "Wallet" !in report)
    }
}
