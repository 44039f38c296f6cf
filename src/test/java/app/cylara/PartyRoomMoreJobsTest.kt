package app.cylara

import app.FromLaunchTest
import app.StandIns
import app.awaitTexts
import app.launch
import app.remote.api.signUpWithCoins
import app.tap
import com.evmeto.live.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.party

/** More of the party room's jobs from the start: a guest's Audio Board and its rewards. */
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
}
