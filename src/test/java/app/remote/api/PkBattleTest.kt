/*
 * Tests PK matchmaking through StoreRepository and the PkMatchStartAction and PkMatchFetchAction
 * helpers. Matchmaking requires the caller to be live, so liveHost signs up each host and also
 * puts a LiveRoom for them into StandIns.backend.store. All calls share one session, so each
 * request is made as the most recently created or signed-in host. Tests also change
 * store.pkMatches directly to set a score.
 */
package app.remote.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.AuthApi
import api.HomeApi
import api.PkApi
import app.StandIns
import app.datastore.SessionRepository
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.LiveRoom

/** PK battles through StoreRepository and the PK actions against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PkBattleTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val session = SessionRepository(context)
    private val auth = AuthRepository(StandIns.api(AuthApi::class.java, session), session, context)
    /**
     * pk uses the same session as auth, so it always calls as the account auth last signed up or
     * signed in.
     */
    private val pk = StoreRepository(StandIns.api(PkApi::class.java, session), StandIns.api(HomeApi::class.java, session))
    private val store = StandIns.backend.store

    /** A new host with a live room of their own, signed in; returns the email to sign in again. */
    private fun liveHost(name: String): String = runBlocking {
        val email = "$name-${System.nanoTime()}@backend.example"
        val made = auth.updateProfile("", email, "$name-pass", "female", "2000-01-01", "IN", name, "") as ApiSuccess
        // The room id is 20000 plus the user id; for example, user 57 gets room 20057. The room's
        // owner is the account the store holds for that id.
        val room = LiveRoom(20000 + made.data.user.id, store.accounts[made.data.user.id]!!, "$name live", "video")
        // Putting the room in store.liveRooms is what makes requestMatch treat this host as live.
        store.liveRooms[room.id] = room
        email
    }

    /**
     * Same sign-in as in PartyRoomTest: the password is rebuilt from the email's text before its
     * first '-'.
     */
    private fun signIn(email: String) = runBlocking { auth.signUp("", email, "${email.substringBefore('-')}-pass") as ApiSuccess }

    @Test
    fun matchmakingPairsTwoHostsAndGiftsScore() = runBlocking {
        val first = liveHost("pia")
        // With no one else waiting, the first host's request stays in the "searching" status.
        val waiting = (pk.requestMatch() as ApiSuccess).data
        assertEquals("searching", waiting.status)
        liveHost("raj")
        // raj's request joins pia's waiting match instead of opening a new one, so the ids are
        // equal and the status turns "active".
        val matched = (pk.requestMatch() as ApiSuccess).data
        assertEquals(waiting.id, matched.id)
        assertEquals("active", matched.status)
        assertEquals("active", (PkMatchStartAction(pk, matched.id) as ApiSuccess).data.status)

        // The score is changed directly in the store; fetchScore then returns it, 40, while the
        // match still has time left.
        store.pkMatches[matched.id]!!.scoreB += 40
        val score = (pk.fetchScore(matched.id) as ApiSuccess).data
        assertEquals(40L, score.scoreB)
        assertTrue(score.secondsLeft!! > 0)

        // Switches back to pia, the first host, so that the forfeit below is pia's.
        signIn(first)
        assertEquals("active", (pk.fetchPk(matched.id) as ApiSuccess).data.status)
        // Leaving while live forfeits: the opponent wins.
        val ended = (PkMatchFetchAction(pk, matched.id, true) as ApiSuccess).data
        assertEquals("ended", ended.status)
        assertEquals(matched.hostB!!.id, ended.winnerId)
        // After the forfeit, the list from fetchSeatState includes the winner with a score of at
        // least 1.
        assertTrue((pk.fetchSeatState() as ApiSuccess).data.any { it.user!!.id == matched.hostB!!.id && it.score >= 1 })
    }

    @Test
    fun aSearchCanBeCancelledAndAHostMustBeLive() = runBlocking {
        liveHost("tara")
        val waiting = (pk.requestMatch() as ApiSuccess).data
        assertTrue(pk.cancelMatch(waiting.id) is ApiSuccess)
        assertEquals("cancelled", (pk.fetchPk(waiting.id) as ApiSuccess).data.status)

        // The account is made only to switch the session to someone with no LiveRoom; its result
        // is not needed.
        auth.updateProfile("", "offline-${System.nanoTime()}@backend.example", "off-pass", "male", "2000-01-01", "IN", "Off", "")
        assertEquals("Go live first to start a PK battle.", (pk.requestMatch() as ApiError).message)
    }

    @Test
    fun pkEventsListThoseNotYetOver() = runBlocking {
        liveHost("veda")
        val events = (pk.fetchPkEvents() as ApiSuccess).data
        // Only events that are not yet over are expected, in this order.
        assertEquals(listOf("Weekend PK Cup", "Monthly PK Stars"), events.map { it.name })
    }
}
