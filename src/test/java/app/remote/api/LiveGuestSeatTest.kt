/*
 * Covers guest seats and moderation in a live room through RoomSyncRepository over LiveApi. Every
 * call acts for whoever signed in last on the shared SessionRepository, so tests switch the
 * signed-in account between host and viewer. roomWithRequest builds the common start: a live room,
 * a viewer's pending request for seat 2, and the host signed back in. Each test then runs one host
 * action through safeApiCall and reads the seats back with fetchSeatLayout to see its effect.
 */
package app.remote.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.AuthApi
import api.LiveApi
import app.StandIns
import app.datastore.SessionRepository
import app.network.safeApiCall
import app.result.ApiError
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.SeatDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Guests, seats and moderation in a live room, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveGuestSeatTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val session = SessionRepository(context)
    private val auth = AuthRepository(StandIns.api(AuthApi::class.java, session), session, context)
    private val repo = RoomSyncRepository(StandIns.api(LiveApi::class.java, session))
    private val store = StandIns.backend.store

    /**
     * Holds both sides' ids and emails, so a test can sign in as either account and match seats by
     * user id.
     */
    private class Room(val id: Int, val hostEmail: String, val hostId: Int, val viewerEmail: String, val viewerId: Int)

    private fun newUser(name: String, host: Boolean = false): Pair<Int, String> = runBlocking {
        /**
         * System.nanoTime makes each email unique, since accounts stay in the shared store across
         * tests and across calls of this helper.
         */
        val email = "$name-${System.nanoTime()}@backend.example"
        val id = (auth.updateProfile("", email, "secret-pass", "female", "2000-01-01", "IN", name, "") as ApiSuccess).data.user.id
        store.accounts.getValue(id).isHost = host
        id to email
    }

    private fun signIn(email: String) = runBlocking { auth.signUp(null, email, "secret-pass") as ApiSuccess }

    /** A live room with one viewer who has asked for a seat; the host is signed in at the end. */
    private fun roomWithRequest(): Room = runBlocking {
        val (hostId, hostEmail) = newUser("Host", host = true)
        // createLiveCall makes the room and roomJoin takes it live, both as the host just
        // registered. The viewer then joins and asks for a guest seat.
        val roomId = (safeApiCall { createLiveCall(repo, "Guests welcome", "video", null, null) } as ApiSuccess).data.room!!.id
        safeApiCall { roomJoin(repo, roomId) }
        val (viewerId, viewerEmail) = newUser("Guest")
        repo.joinRoom(roomId)
        val asked = (safeApiCall { repo.requestGuest(roomId, null) } as ApiSuccess).data
        // Seat 1 belongs to the host, so the request lands on seat 2.
        assertEquals(2, asked.seatNumber)
        assertEquals("pending", asked.status)
        // Signing back in as the host is needed because the calls that follow in each test are
        // host actions.
        signIn(hostEmail)
        Room(roomId, hostEmail, hostId, viewerEmail, viewerId)
    }

    private fun seats(roomId: Int): List<SeatDto> = runBlocking { (repo.fetchSeatLayout(roomId) as ApiSuccess).data.seats }

    @Test
    fun theHostAcceptsAGuestOntoTheirSeat() = runBlocking {
        val r = roomWithRequest()
        assertEquals(listOf(r.viewerId), (repo.fetchGuestRequests(r.id) as ApiSuccess).data.map { it.userId })
        assertTrue(safeApiCall { setGuestTargetCall(repo, r.id, r.viewerId, null) } is ApiSuccess)
        val seat = seats(r.id).single { it.seatNumber == 2 }
        assertEquals(r.viewerId, seat.userId)
        assertTrue(seat.isOccupied)
        assertTrue((repo.fetchGuestRequests(r.id) as ApiSuccess).data.isEmpty())
        // The guest now publishes.
        signIn(r.viewerEmail)
        // Only after acceptance, and signed in as the viewer, does the token carry the publisher
        // role. In LiveRoomTest, a plain viewer gets the audience role instead.
        assertEquals("publisher", (repo.fetchRtcToken(r.id) as ApiSuccess).data.role)
    }

    @Test
    fun theHostRejectsARequest() = runBlocking {
        val r = roomWithRequest()
        assertTrue(safeApiCall { GuestTargetSuspendLambda(repo, r.id, r.viewerId, null)() } is ApiSuccess)
        assertTrue((repo.fetchGuestRequests(r.id) as ApiSuccess).data.isEmpty())
        assertTrue(seats(r.id).single { it.seatNumber == 2 }.isFree)
        // Once refused, the request no longer exists, so repeating the same call gets 404.
        assertEquals(404, (safeApiCall { GuestTargetSuspendLambda(repo, r.id, r.viewerId, null)() } as ApiError).code)
    }

    @Test
    fun theHostRemovesAGuest() = runBlocking {
        val r = roomWithRequest()
        safeApiCall { setGuestTargetCall(repo, r.id, r.viewerId, null) }
        assertTrue(safeApiCall { GuestTargetSuspendLambda1(repo, r.id, r.viewerId)() } is ApiSuccess)
        // After GuestTargetSuspendLambda1, the viewer sits on no seat at all, not just off seat 2.
        assertTrue(seats(r.id).none { it.userId == r.viewerId })
    }

    @Test
    fun seatsMoveLockAndUnlock() = runBlocking {
        val r = roomWithRequest()
        safeApiCall { setGuestTargetCall(repo, r.id, r.viewerId, null) }
        // Moves the accepted guest from seat 2 to seat 5.
        assertTrue(safeApiCall { SeatMoveSuspendLambda(repo, r.id, r.viewerId, 5)() } is ApiSuccess)
        assertEquals(r.viewerId, seats(r.id).single { it.seatNumber == 5 }.userId)
        assertTrue(safeApiCall { repo.seatCoroutine(r.id, 3) } is ApiSuccess)
        assertTrue(seats(r.id).single { it.seatNumber == 3 }.isLocked)
        // ReserveSeatCall on the locked seat 3 leaves it free again.
        assertTrue(safeApiCall { ReserveSeatCall(repo, r.id, 3)() } is ApiSuccess)
        assertTrue(seats(r.id).single { it.seatNumber == 3 }.isFree)
        // Seat 5 holds the guest, so locking it is refused with a message.
        val occupied = safeApiCall { repo.seatCoroutine(r.id, 5) } as ApiError
        assertEquals("Remove the guest before locking this seat.", occupied.message)
        assertTrue(safeApiCall { repo.lockAllCoroutine(r.id, true) } is ApiSuccess)
        // Every free guest seat is locked; the host's and the guest's seats stay as they are.
        assertEquals(listOf(1, 5), seats(r.id).filterNot { it.isLocked }.map { it.seatNumber })
    }

    @Test
    fun aMutedUserCannotChat() = runBlocking {
        val r = roomWithRequest()
        safeApiCall { setGuestTargetCall(repo, r.id, r.viewerId, null) }
        assertTrue(safeApiCall { MuteUserSuspendLambda(repo, r.id, r.viewerId, true)() } is ApiSuccess)
        assertTrue(seats(r.id).single { it.userId == r.viewerId }.isMuted)
        // The mute shows on the guest's seat; the viewer is then signed in to test its effect.
        signIn(r.viewerEmail)
        assertEquals("You are muted in this room.", (safeApiCall { sendRoomMessage(repo, r.id, "hi") } as ApiError).message)
        // Only the host mutes others.
        assertEquals(403, (safeApiCall { MuteUserSuspendLambda(repo, r.id, r.hostId, true)() } as ApiError).code)
    }

    @Test
    fun theHostTurnsTheirCameraOff() = runBlocking {
        val r = roomWithRequest()
        // stopVideo with the host's own id marks seat 1, the host's seat, as video disabled.
        assertTrue(safeApiCall { stopVideo(repo, r.id, r.hostId, true) } is ApiSuccess)
        assertTrue(seats(r.id).single { it.seatNumber == 1 }.isVideoDisabled)
    }
}
