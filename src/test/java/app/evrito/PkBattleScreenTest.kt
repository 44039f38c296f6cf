package app.evrito

import android.app.Activity
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.FromLaunchTest
import app.StandIns
import app.awaitText
import app.awaitTexts
import app.callAs
import app.launch
import app.scrollTo
import app.live.endLivesLeftOpen
import app.remote.api.signUpHost
import app.tap
import app.tapSignedIn
import app.tapBelow
import app.type
import com.evmeto.live.MainActivity
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Account
import stubs.backend.LiveRoom
import stubs.backend.PkMatch

/**
 * PK battles from the app's start: matchmaking and its cancel in the arena, the battle a match opens
 * (both hosts, score, clock, chat, gifts, ending it), and the arena's PK events and top PK hosts.
 *
 * Each host goes live from the bottom bar and reaches the arena through the live room's PK item (its sheet names
 * the rival, "Invite" opens the arena); a match found opens pk_battle as the app does (RouteInvoker's kind 11).
 * The rivals are other hosts on their own devices: they go live and search in the stand-in directly.
 */
@RunWith(RobolectricTestRunner::class)
class PkBattleScreenTest : FromLaunchTest() {
    private val store = StandIns.backend.store
    private val rooms = mutableListOf<LiveRoom>()
    private val hosts = mutableListOf<Int>()

    @After
    fun forget() {
        // Other tests list the matches under way and the live rooms: none of these stay.
        store.pkMatches.values.removeIf { m -> m.roomA.host.id in hosts || m.roomB.host.id in hosts || rooms.any { it.id == m.roomA.id || it.id == m.roomB.id } }
        rooms.forEach { store.liveRooms.remove(it.id) }
    }

    /** The signed-in host's live, started through the app: ended after each test. */
    @After
    fun endLives() = endLivesLeftOpen(app)

    /** Puts the rival [account] on air with a live room of its own (from their own device), as PK needs. */
    private fun goLive(account: Account): LiveRoom {
        account.isHost = true
        return LiveRoom(41000 + account.id, account, "${account.username} live", "video").also {
            store.liveRooms[it.id] = it
            rooms += it
        }
    }

    /** Another host, [name] (shown capitalised), not live yet. */
    private fun rival(name: String): Account =
        store.newAccount(name, "$name-${System.nanoTime()}@backend.example", null, "$name-pass", name.replaceFirstChar { it.uppercase() })
            .also { hosts += it.id }

    /** Another host, live, who asks the stand-in for an opponent: they wait as "searching". */
    private fun rivalSearching(name: String): Account = searching(rival(name))

    /** [rival] goes live and asks the stand-in for an opponent: they wait as "searching". */
    private fun searching(rival: Account): Account {
        goLive(rival)
        val answer = callAs(rival, "POST", "pk/request").jsonObject
        assertEquals("searching", answer["status"]!!.jsonPrimitive.content)
        return rival
    }

    /**
     * [me] goes live from the bottom bar (the announcement a new user sees closed first: it would show over the
     * room), opens the room's PK item from its More menu, names [named] in the sheet and invites: the arena opens
     * with that invite sent. Naming oneself, or a host not live, is turned down, which leaves the search open.
     */
    private fun openArena(activity: Activity, me: Account, named: Account) {
        hosts += me.id
        if ("Announcement" in awaitText(activity, "Announcement", 10_000)) tap(activity, "Close")
        tapSignedIn(activity, "Go live")
        type(activity, "Live title", "${me.username} live")
        tap(activity, "Start live")
        awaitTexts(activity) { "Say something…" in it && StandIns.backend.live.roomsSetUpBy(me.id).singleOrNull()?.third == "live" }
        tap(activity, "More")
        tap(activity, "PK battle")
        type(activity, "Opponent host ID", named.id.toString())
        tap(activity, "Invite")
        awaitText(activity, "PK Arena")
    }

    /** The room's PK sheet invites the host it names (pk/invite): the arena waits for them; their accepting opens the battle. */
    @Test
    fun theRoomsPkSheetInvitesTheNamedHost() {
        val me = signUpHost(app, "pkchallenger", 0)
        val rival = rival("pkinvitee").also { goLive(it) }
        val activity = launch(MainActivity::class.java)
        openArena(activity, me, rival)
        // The arena shows the wait at once; the stand-in has the match once the app's POST is answered (a moment).
        awaitTexts(activity) { "Waiting for host ${rival.id}…" in it && store.pkMatches.values.any { m -> m.roomB.host.id == rival.id } }
        val match = store.pkMatches.values.single { it.roomB.host.id == rival.id }
        assertEquals(me.id, match.roomA.host.id)
        assertEquals("pending", match.status)

        callAs(rival, "POST", "pk/${match.id}/join")
        val battle = awaitTexts(activity) { "PK Battle" in it && "Pkinvitee" in it }
        assertTrue("texts on screen: $battle", "pkchallenger (you)" in battle)
    }

    /** A search waits, is cancelled (the stand-in forgets it), and a search again pairs with a host waiting. */
    @Test
    fun aSearchIsCancelledThenPairsWithAWaitingHost() {
        val me = signUpHost(app, "pkseeker", 0)
        val rival = rival("pkrival")
        val activity = launch(MainActivity::class.java)
        openArena(activity, me, rival)
        tap(activity, "Find an opponent")
        val waiting = awaitText(activity, "Cancel search")
        assertTrue("texts on screen: $waiting", "Looking for an opponent…" in waiting)
        // The search shows at once; the cancel can name it only once the stand-in has answered (a moment).
        awaitTexts(activity, 1_000) { false }
        tap(activity, "Cancel search")
        awaitText(activity, "Find an opponent")

        // The search was given up in the stand-in: a host asking now waits instead of meeting it.
        searching(rival)
        tap(activity, "Find an opponent")
        val battle = awaitTexts(activity) { "PK Battle" in it && "Pkrival" in it }
        assertTrue("texts on screen: $battle", "pkseeker (you)" in battle)
        val match = store.pkMatches.values.single { it.roomB.host.id == me.id }
        assertEquals(rival.id, match.roomA.host.id)
        assertEquals("active", match.status)
    }

    /** The battle shows both hosts, the clock and the chat; a gift scores for its side; the host ends it. */
    @Test
    fun theBattleChatsScoresAGiftAndEnds() {
        val me = signUpHost(app, "pkbattler", 100)
        val rival = rivalSearching("pkfoe")
        val activity = launch(MainActivity::class.java)
        openArena(activity, me, me)
        tap(activity, "Find an opponent")
        // The battle shows, then its RTC session starts: the host's own camera goes live.
        val battle = awaitTexts(activity) { "pkbattler (you)" in it && "Pkfoe" in it && "Your camera is live" in it }
        assertTrue("texts on screen: $battle", battle.any { Regex("[45]:\\d\\d").matches(it) } && "Your camera is live" in battle)
        val match = store.pkMatches.values.single { it.roomB.host.id == me.id }

        // Typed once the live room the arena was opened from has left the screen (it has a "Say something…" too).
        awaitTexts(activity) { texts -> texts.count { it == "Say something…" } == 1 }
        type(activity, "Say something…", "Good luck!")
        tap(activity, "Send message")
        // The line shows at once; the stand-in has it once the app's POST is answered (a moment).
        val chatted = awaitTexts(activity) { "pkbattler: Good luck!" in it && StandIns.backend.live.messagesIn(match.roomB.id).isNotEmpty() }
        val said = callAs(rival, "GET", "live/${match.roomB.id}/messages").jsonObject["messages"]!!.jsonArray
        assertTrue("messages: $said; texts on screen: $chatted", said.any { it.jsonObject["message"]!!.jsonPrimitive.content == "Good luck!" })

        tap(activity, "Send a gift")
        tap(activity, "Heart")
        tap(activity, "Send")
        // Heart is 10 coins: the rival's side scores it, on screen by the score poll.
        // (The sheet lists Heart's price, 10, too: the wait is for the stand-in's score, then the screen's.)
        awaitTexts(activity) { match.scoreA == 10L && "10" in it }
        assertEquals(10L, match.scoreA)
        assertEquals(0L, match.scoreB)
        assertEquals(90L, me.coins)

        tap(activity, "End the battle")
        awaitText(activity, "The host with the higher score wins.")
        tap(activity, "End battle")
        val ended = awaitText(activity, "Pkfoe wins!")
        assertTrue("texts on screen: $ended", "Pkfoe wins!" in ended && "Ended" in ended)
        assertEquals("ended", match.status)
        assertEquals(rival.id, match.winnerId)
    }

    /** The rule for leaving: a host who leaves a battle still running forfeits it, and the screen closes. */
    @Test
    fun aHostLeavingARunningBattleForfeitsIt() {
        val me = signUpHost(app, "pkquitter", 0)
        val rival = rivalSearching("pkstayer")
        val activity = launch(MainActivity::class.java)
        openArena(activity, me, me)
        tap(activity, "Find an opponent")
        awaitTexts(activity) { "pkquitter (you)" in it && "Pkstayer" in it }
        val match = store.pkMatches.values.single { it.roomB.host.id == me.id }

        tap(activity, "Leave")
        val after = awaitTexts(activity) { "PK Battle" !in it }
        assertTrue("texts on screen: $after", "PK Battle" !in after && "PK Arena" !in after)
        assertEquals("ended", match.status)
        assertEquals(rival.id, match.winnerId)
        // Back in the host's own room, still on air.
        assertEquals("live", StandIns.backend.live.roomsSetUpBy(me.id).single().third)
    }

    /** The arena lists the PK events not yet over and the hosts with the most battles won. */
    @Test
    fun theArenaListsPkEventsAndTopHosts() {
        val me = signUpHost(app, "pkwatcher", 0)
        val champ = store.newAccount("pkchamp", "pkchamp-${System.nanoTime()}@backend.example", null, "pkchamp-pass", "Pk Champ")
            .also { hosts += it.id }
        // A battle the champion won, over: their rooms are no longer on air.
        val a = LiveRoom(41000 + champ.id, champ, "champ live", "video").also { rooms += it }
        val b = LiveRoom(41000 + me.id, me, "watcher live", "video").also { rooms += it }
        store.pkMatches[990_001] = PkMatch(990_001, a, b).apply { status = "ended"; winnerId = champ.id }
        val activity = launch(MainActivity::class.java)
        openArena(activity, me, champ)

        // The list goes on below the screen's edge: the events, then the top PK hosts.
        val events = scrollTo(activity, "Weekend PK Cup")
        assertTrue("texts on screen: $events", "Weekend PK Cup" in events && "Launch PK Week" !in events)
        val shown = scrollTo(activity, "Pk Champ")
        assertTrue("texts on screen: $shown", "Top PK hosts" in shown && "Pk Champ" in shown)
        val board = callAs(me, "GET", "pk/leaderboard").jsonArray
        assertTrue("leaderboard: $board", board.any { it.jsonObject["user"]!!.jsonObject["id"]!!.jsonPrimitive.int == champ.id })
    }

    /** The arena's Top PK hosts: inviting a host who is not on air is refused, the stand-in's reason on screen. */
    @Test
    fun invitingAHostWhoIsNotLiveShowsWhy() {
        val me = signUpHost(app, "pkinviter", 0)
        val idle = store.newAccount("pkidle", "pkidle-${System.nanoTime()}@backend.example", null, "pkidle-pass", "Pk Idle")
            .also { hosts += it.id }
        // A battle the idle host won earlier puts them among the top PK hosts; they are not on air now.
        val a = LiveRoom(41000 + idle.id, idle, "idle live", "video").also { rooms += it }
        val b = LiveRoom(41000 + me.id, me, "inviter live", "video").also { rooms += it }
        store.pkMatches[990_002] = PkMatch(990_002, a, b).apply { status = "ended"; winnerId = idle.id }
        val activity = launch(MainActivity::class.java)
        openArena(activity, me, idle)

        scrollTo(activity, "Pk Idle")
        tapBelow(activity, "Pk Idle", "Invite")
        val refused = scrollTo(activity, "Pk Idle is not live right now.", down = false)
        assertTrue("texts on screen: $refused", "Pk Idle is not live right now." in refused && "Find an opponent" in refused)
        // No challenge was made: the only match of the two is the old one.
        assertEquals(listOf(990_002), store.pkMatches.values.filter { it.roomA.host.id == idle.id || it.roomB.host.id == idle.id }.map { it.id })
        assertTrue(store.liveRooms.values.none { it.host.id == idle.id })
    }
}
