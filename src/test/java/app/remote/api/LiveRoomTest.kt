/*
 * Tests a live room's life through RoomSyncRepository over LiveApi: an approved host creates and
 * starts a room, viewers join, chat and leave, and the host ends it, normally or with a ban.
 * newUser registers a unique account and sets its host flag in StandIns.backend.store. signIn
 * switches the shared session between accounts, so each call acts for whichever account signed in
 * last. Some calls are wrapped in safeApiCall, and their results are cast to ApiSuccess or
 * ApiError. The last test drives LiveSessionManager over HostRepository on a room made by
 * liveRoom.
 */
package app.remote.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.AuthApi
import api.HostApi
import api.LiveApi
import app.StandIns
import app.datastore.SessionRepository
import app.network.safeApiCall
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Live rooms: going live, watching, chat, leaving and ending, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveRoomTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val session = SessionRepository(context)
    private val auth = AuthRepository(StandIns.api(AuthApi::class.java, session), session, context)
    private val repo = RoomSyncRepository(StandIns.api(LiveApi::class.java, session))
    private val store = StandIns.backend.store

    /** Registers (and signs in) a fresh account, an approved host when [host]; returns its id and email. */
    private fun newUser(name: String, host: Boolean = false): Pair<Int, String> = runBlocking {
        // nanoTime keeps each email unique, so repeated calls never collide with accounts already
        // in the shared store.
        val email = "$name-${System.nanoTime()}@backend.example"
        val id = (auth.updateProfile("", email, "secret-pass", "female", "2000-01-01", "IN", name, "") as ApiSuccess).data.user.id
        // getValue throws if updateProfile's id is missing from the store, which fails the test
        // early.
        store.accounts.getValue(id).isHost = host
        id to email
    }

    private fun signIn(email: String) = runBlocking { auth.signUp(null, email, "secret-pass") as ApiSuccess }

    /** A host's room, created and started; the host stays signed in. */
    private fun liveRoom(): Triple<Int, Int, String> = runBlocking {
        val (hostId, email) = newUser("Host", host = true)
        val created = (safeApiCall { createLiveCall(repo, "Morning talk", "video", null, null) } as ApiSuccess).data
        val roomId = created.room!!.id
        // A newly created room only has the status "created". roomJoin by the host moves it to
        // "live".
        assertEquals("live", (safeApiCall { roomJoin(repo, roomId) } as ApiSuccess).data.status)
        Triple(roomId, hostId, email)
    }

    @Test
    fun onlyAnApprovedHostGoesLive() = runBlocking {
        newUser("Viewer")
        val refused = safeApiCall { createLiveCall(repo, "My room", "video", null, null) } as ApiError
        // The viewer is still the signed-in account, so this first attempt is made as a non-host.
        assertEquals(403, refused.code)
        assertEquals("Only approved hosts can go live.", refused.message)

        val (hostId, _) = newUser("Host", host = true)
        val created = (safeApiCall { createLiveCall(repo, "My room", "video", null, null) } as ApiSuccess).data
        // The creating host is placed on seat 1 of the new room.
        assertEquals(hostId, created.seats.single { it.seatNumber == 1 }.userId)
        assertEquals("created", created.room!!.status)
        assertEquals("live", (safeApiCall { roomJoin(repo, created.room!!.id) } as ApiSuccess).data.status)
        assertTrue(store.liveRooms.containsKey(created.room!!.id))
        // The host broadcasts with a publishing token.
        assertTrue((repo.fetchRtcToken(created.room!!.id) as ApiSuccess).data.canPublish)
    }

    @Test
    fun aTitleIsRequired() = runBlocking {
        newUser("Host", host = true)
        val blank = safeApiCall { createLiveCall(repo, "", "video", null, null) } as ApiError
        assertEquals("The title field is required.", blank.message)
    }

    @Test
    fun aViewerWatchesTheRoom() = runBlocking {
        val (roomId, _, _) = liveRoom()
        newUser("Viewer")
        val join = (repo.joinRoom(roomId) as ApiSuccess).data
        assertFalse(join.canPublish)
        // viewerCount leaves out the host: with one viewer joined it is 1.
        assertEquals(1, join.room!!.viewerCount)
        // The channel name is "live_" followed by the room id, for example live_12 for room 12.
        assertEquals("live_$roomId", join.channelName)
        // The layout always comes back with nine seats, even though only the host sits on one.
        assertEquals(9, join.seats.size)
        val token = (repo.fetchRtcToken(roomId) as ApiSuccess).data
        assertTrue(token.accessToken.isNotEmpty())
        assertEquals("audience", token.role)
        assertEquals(1, (repo.fetchRoom(roomId) as ApiSuccess).data.viewerCount)
    }

    @Test
    fun roomChatIsSentAndPolledAfterTheLastId() = runBlocking {
        val (roomId, _, _) = liveRoom()
        newUser("Talker")
        repo.joinRoom(roomId)
        val sent = (safeApiCall { sendRoomMessage(repo, roomId, "hello room") } as ApiSuccess).data
        // A null last id returns every message. Passing the reply's lastId returns only newer
        // ones, which here are none.
        val all = (repo.fetchMessages(roomId, null) as ApiSuccess).data
        assertEquals(listOf("hello room"), all.messages.map { it.message })
        assertEquals(sent.lastId, all.lastId)
        assertTrue((repo.fetchMessages(roomId, all.lastId) as ApiSuccess).data.messages.isEmpty())
        // A message of a single space counts as blank and is refused.
        val blank = safeApiCall { sendRoomMessage(repo, roomId, " ") } as ApiError
        assertEquals("The message field is required.", blank.message)
        // The sync poll carries the same lines and the people in the room.
        val sync = (repo.getRoomSync(roomId) as ApiSuccess).data
        assertEquals("hello room", sync.messages.single().message)
        // Participants list the host first, then the viewer.
        assertEquals(listOf("host", "viewer"), sync.participants!!.map { it.kind })
    }

    @Test
    fun aViewerLeaves() = runBlocking {
        val (roomId, _, _) = liveRoom()
        newUser("Leaver")
        repo.joinRoom(roomId)
        // fetchFriendsCall is the leaving step here: afterwards the viewer count drops from 1 to
        // 0.
        assertTrue(safeApiCall { repo.fetchFriendsCall(roomId) } is ApiSuccess)
        assertEquals(0, (repo.fetchRoom(roomId) as ApiSuccess).data.viewerCount)
    }

    @Test
    fun theHostEndsTheLive() = runBlocking {
        val (roomId, _, _) = liveRoom()
        // fetchBalanceCall runs before end. Ending with the reason "ended" returns a ban state
        // that is not banned.
        assertTrue(safeApiCall { repo.fetchBalanceCall(roomId) } is ApiSuccess)
        val ban = (repo.end(roomId, "ended") as ApiSuccess).data
        assertFalse(ban.isBanned)
        assertEquals("ended", (repo.fetchRoom(roomId) as ApiSuccess).data.status)
        // Ending removes the room from liveRooms, though fetchRoom still reports it as ended. A
        // new viewer who tries to join then gets 404.
        assertFalse(store.liveRooms.containsKey(roomId))
        newUser("Late")
        assertEquals(404, (repo.joinRoom(roomId) as ApiError).code)
    }

    @Test
    fun endingForNoFaceUploadsTheSnapshotAndBans() = runBlocking {
        val (roomId, hostId, _) = liveRoom()
        val snapshot = File.createTempFile("snapshot", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // uploadProof sends the snapshot with the reason no_face. The store keeps the bytes under
        // the context live_end_proof and bans the host.
        val ban = (repo.uploadProof(roomId, "text/plain".toMediaType(), "no_face", snapshot) as ApiSuccess).data
        assertTrue(ban.isBanned)
        assertEquals("no_face", ban.liveBanReason)
        assertTrue(store.files.values.any { it.context == "live_end_proof" && it.data.contentEquals(byteArrayOf(1, 2, 3)) })
        // The ban's end time in the reply matches the one stored on the host's account.
        assertEquals(ban.liveBannedUntil, store.accounts.getValue(hostId).liveBannedUntil)
        // While banned, the host can't set up another room.
        assertEquals("live_banned", (safeApiCall { createLiveCall(repo, "Again", "video", null, null) } as ApiError).apiCode)
    }

    @Test
    fun theHostsLiveSessionStartsAndEnds() = runBlocking {
        val (roomId, _, _) = liveRoom()
        val manager = LiveSessionManager(HostRepository(StandIns.api(HostApi::class.java, session)))
        manager.startSession(roomId)
        val id = manager.fetchActiveSessionId()
        assertNotNull(id)
        // A second start finds the open session (409) and adopts it.
        manager.startSession(roomId)
        assertEquals(id, manager.fetchActiveSessionId())
        // endSession returns an empty collection here, and afterwards no active session id is
        // found.
        assertTrue(manager.endSession().isEmpty())
        assertNull(manager.fetchActiveSessionId())
    }
}
