/*
 * Tests party rooms by signing up fresh accounts through AuthRepository and then calling
 * GuestTimerRepository and its api. The assertions check the repository's results and also read
 * StandIns.backend.store directly. auth and repo share one SessionRepository, so each request is
 * made as whichever account was last created by newUser or signed in by signIn. To act as the host
 * or the guest, a test must switch accounts in that order. Results are unwrapped by casting to
 * ApiSuccess or ApiError, so an unexpected outcome fails with a ClassCastException rather than an
 * assertion message.
 */
package app.remote.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.AuthApi
import api.CylaRaApi
import api.LiveApi
import app.StandIns
import app.datastore.SessionRepository
import app.live.ui2.PartyViewModel
import app.network.safeApiCall
import app.result.ApiError
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.CylaRaSessionDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Party (multi-seat audio) rooms through GuestTimerRepository and its calls against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PartyRoomTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val session = SessionRepository(context)
    /**
     * auth shares session with repo, so signing up or signing in here changes the account that
     * repo's calls are made as.
     */
    private val auth = AuthRepository(StandIns.api(AuthApi::class.java, session), session, context)
    private val repo = GuestTimerRepository(StandIns.api(CylaRaApi::class.java, session), StandIns.api(LiveApi::class.java, session))
    /**
     * The store is read directly for state the repository calls don't return, such as the room's
     * type or whether the room still exists.
     */
    private val store = StandIns.backend.store

    /** A new account, signed in; returns its email so the test can sign in as it again. */
    private fun newUser(name: String): Pair<Int, String> = runBlocking {
        // The nanoTime suffix keeps each email unique across tests that share one store, so every
        // call makes a new account.
        val email = "$name-${System.nanoTime()}@backend.example"
        val made = auth.updateProfile("", email, "$name-pass", "female", "2000-01-01", "IN", name, "") as ApiSuccess
        made.data.user.id to email
    }

    /**
     * Uses signUp with the stored email and the rebuilt password to sign back in as an existing
     * account, which switches the shared session to it.
     */
    private fun signIn(email: String) = runBlocking { auth.signUp("", email, "${email.substringBefore('-')}-pass") as ApiSuccess }

    /**
     * The 9 passed here is the maxSeats value that the first test expects to see in the room list.
     */
    private fun createRoom(title: String): CylaRaSessionDto = runBlocking {
        (safeApiCall { repo.createCylaRa(title, 1, 9) } as ApiSuccess).data
    }

    @Test
    fun aCreatedRoomIsListedWithTheHostOnSeatOne() = runBlocking {
        val (hostId, _) = newUser("lata")
        val made = createRoom("Lata's lounge")
        assertEquals("host", made.role)
        // Right after creation, the creator already occupies seat 1.
        assertEquals(hostId, made.seats.single { it.seatNumber == 1 }.userId)
        assertEquals("audio", store.liveRooms[made.room.id]!!.type)

        // PartyViewModel loads its room list off the test thread. The loop advances the main
        // looper by 50 ms and sleeps 20 ms real time per try, for at most 200 tries. If loading
        // never ends, the single() below fails.
        val vm = PartyViewModel(repo)
        var tries = 0
        while (vm.state.value.loading && tries++ < 200) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        val listed = vm.state.value.rooms.single { it.id == made.room.id }
        assertEquals("Lata's lounge", listed.title)
        assertEquals(9, listed.maxSeats)
    }

    @Test
    fun anEmptyTitleShowsTheServersMessage() = runBlocking {
        newUser("kiran")
        // Made as kiran, the last account signed up. The server's validation text comes back as
        // ApiError.message.
        val error = safeApiCall { repo.createCylaRa("", null, 9) } as ApiError
        assertEquals("The title field is required.", error.message)
    }

    @Test
    fun aListenerJoinsRaisesAHandAndTheHostSeatsThem() = runBlocking {
        val (_, hostEmail) = newUser("usha")
        val room = createRoom("Usha sings").room.id
        val (guestId, guestEmail) = newUser("arun")
        // arun signed up last, so arun is the one who joins and gets the listener role.
        val joined = (safeApiCall { repo.api.joinCylaRa(room) } as ApiSuccess).data
        assertEquals("listener", joined.role)
        // The RTC token reflects the caller's role, so a listener's token has canPublish false.
        assertFalse((repo.fetchRtcToken(room) as ApiSuccess).data.canPublish)
        assertTrue(safeApiCall { repo.fetchRoomCall2(room) } is ApiSuccess)
        // After fetchRoomCall2 succeeds, the guest has a seat entry marked isRequested but not yet
        // occupied.
        val held = (repo.fetchRoomDetail(room) as ApiSuccess).data.seats.single { it.userId == guestId }
        assertTrue(held.isRequested)
        // Only the host may approve.
        assertEquals(403, (safeApiCall { repo.approveSpeaker(room, guestId, 3) } as ApiError).code)

        // Switches back to the host, because approval is refused with 403 for anyone else.
        signIn(hostEmail)
        assertTrue(safeApiCall { repo.approveSpeaker(room, guestId, 3) } is ApiSuccess)
        val detail = (repo.fetchRoomDetail(room) as ApiSuccess).data
        assertTrue(detail.seats.single { it.seatNumber == 3 }.let { it.userId == guestId && it.isOccupied })
        assertEquals(1, detail.listenerCount)

        // The host takes them off the mic again.
        assertTrue(safeApiCall { repo.registerUserCall(room, guestId) } is ApiSuccess)
        // After registerUserCall, the guest has no seat entry at all, not even a requested one.
        assertTrue((repo.fetchRoomDetail(room) as ApiSuccess).data.seats.none { it.userId == guestId })
        // The token is issued per caller, so the test signs in as the guest again to see the
        // guest's role go back to listener.
        signIn(guestEmail)
        assertTrue((repo.fetchRtcToken(room) as ApiSuccess).data.role == "listener")
    }

    @Test
    fun theHostLocksMovesAndMutesSeats() = runBlocking {
        val (hostId, _) = newUser("gita")
        val room = createRoom("Gita's party").room.id
        // seatRequestCall leaves seat 2 locked, and seatRequestCoroutine then makes the same seat
        // free again.
        assertTrue(safeApiCall { seatRequestCall(repo, room, 2) } is ApiSuccess)
        assertTrue((repo.fetchRoomDetail(room) as ApiSuccess).data.seats.single { it.seatNumber == 2 }.isLocked)
        assertTrue(safeApiCall { repo.seatRequestCoroutine(room, 2) } is ApiSuccess)
        assertTrue((repo.fetchRoomDetail(room) as ApiSuccess).data.seats.single { it.seatNumber == 2 }.isFree)

        // Moves the host from seat 1 to seat 4, and the next call mutes seat 4. Both stay tied to
        // the host's user id.
        assertTrue(safeApiCall { moveSeatCall(repo, room, hostId, 4) } is ApiSuccess)
        assertTrue(safeApiCall { muteSeatCall(repo, room, 4, true) } is ApiSuccess)
        val seat = (repo.fetchRoomDetail(room) as ApiSuccess).data.seats.single { it.seatNumber == 4 }
        assertEquals(hostId, seat.userId)
        assertTrue(seat.isMuted)

        assertTrue(safeApiCall { lockAllSeatsCall(repo, room, true) } is ApiSuccess)
        val seats = (repo.fetchRoomDetail(room) as ApiSuccess).data.seats
        // After lockAllSeatsCall(true), the test expects exactly 7 of the room's seats to be
        // locked.
        assertEquals(7, seats.count { it.isLocked })
        // A locked seat counts as not free, so moving the host onto seat 5 is refused with this
        // message.
        assertEquals("Seat 5 is not free.", (safeApiCall { moveSeatCall(repo, room, hostId, 5) } as ApiError).message)
    }

    @Test
    fun guestRewardsAreReported() = runBlocking {
        newUser("hema")
        // The result is destructured as a pair: the timer settings, then the list of rewards
        // already issued, which is empty for a new account.
        val (timer, issued) = (repo.fetchGuestTimers() as ApiSuccess).data
        assertEquals(60, timer!!.firstMinutes)
        assertTrue(issued.isEmpty())
    }

    @Test
    fun theHostLeavingClosesTheRoom() = runBlocking {
        newUser("neha")
        val room = createRoom("Neha's night").room.id
        // The host leaving ends the room: the detail call returns 404 and the room is gone from
        // store.liveRooms.
        assertTrue(safeApiCall { repo.api.leaveCylaRa(room) } is ApiSuccess)
        assertEquals(404, (repo.fetchRoomDetail(room) as ApiError).code)
        assertFalse(store.liveRooms.containsKey(room))
    }
}
