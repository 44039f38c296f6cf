/*
 * Drives LiveRoomRepository and StoreRepository for the home tab. Tests sign in through
 * AuthRepository as named accounts such as meera and ravi, then read known rows of
 * StandIns.backend.store, such as asha's room. Each test signs in first because every API object
 * shares the one SessionRepository. The PK test adds its own room and match to the shared store
 * and removes them afterwards.
 */
package app.remote.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.AuthApi
import api.HomeApi
import api.PkApi
import api.UserApi
import app.StandIns
import app.datastore.SessionRepository
import app.result.ApiSuccess
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.LiveRoom
import stubs.backend.PkMatch

/** The home tab's jobs through LiveRoomRepository and StoreRepository against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeFeedTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val session = SessionRepository(context)
    private val auth = AuthRepository(StandIns.api(AuthApi::class.java, session), session, context)
    private val home = LiveRoomRepository(StandIns.api(HomeApi::class.java, session), StandIns.api(UserApi::class.java, session), session)
    private val store = StandIns.backend.store

    /**
     * Goes through auth.signUp with an empty first argument and an email and password built from
     * the name. The cast fails the test if that account can't sign in.
     */
    private fun signIn(name: String) = runBlocking { auth.signUp("", "$name@backend.example", "$name-pass") as ApiSuccess }

    @Test
    fun roomsByTabListTheLiveRoomsWithTheirCategory() = runBlocking {
        signIn("meera")
        val newest = (home.loadRoomsForTab(HomeTab.NEW, 1) as ApiSuccess).data
        val room = newest.data.single { it.title == "Evening songs" }
        assertEquals("asha", room.host!!.username)
        assertEquals("Music", room.category!!.name)
        assertEquals(1, newest.meta!!.currentPage)
        // EXPLORE is only checked to contain the same room, not for any order or page size.
        val trending = (home.loadRoomsForTab(HomeTab.EXPLORE, 1) as ApiSuccess).data.data
        assertTrue(trending.any { it.id == room.id })
    }

    @Test
    fun aRoomBannerOpensItsHostsLiveRoom() = runBlocking {
        signIn("meera")
        val banners = (home.fetchBanners() as ApiSuccess).data
        val roomId = store.liveRooms.values.single { it.host.username == "asha" }.id
        // The "room" banner's actionValue is the room id as a string, taken from asha's single
        // room in the store.
        assertEquals(roomId.toString(), banners.single { it.actionType == "room" }.actionValue)
        assertEquals("https://backend.example/welcome", banners.single { it.actionType == "url" }.actionValue)
    }

    @Test
    fun thePopupShowsUntilMarkedSeen() = runBlocking {
        signIn("ravi")
        // The !! asserts that ravi has a popup before it is marked. After markPopupShown,
        // fetchHomePopup returns null.
        val popup = home.fetchHomePopup()!!
        assertTrue(home.markPopupShown(popup.id) is ApiSuccess)
        assertNull(home.fetchHomePopup())
    }

    @Test
    fun categoriesAreListed() = runBlocking {
        signIn("meera")
        assertTrue((home.getCylaRaCategories() as ApiSuccess).data.any { it.name == "Music" })
    }

    @Test
    fun pkMatchesUnderWayShowOnHome() = runBlocking {
        signIn("meera")
        val asha = store.liveRooms.values.single { it.host.username == "asha" }
        // Room 9001 and match 77 are put straight into the store with scores of 120 to 80.
        // fetchPkList then has exactly one match to return, so single() holds.
        val raviRoom = LiveRoom(9001, store.accounts.values.single { it.username == "ravi" }, "Party night", "video")
        store.liveRooms[raviRoom.id] = raviRoom
        store.pkMatches[77] = PkMatch(77, asha, raviRoom).apply { scoreA = 120; scoreB = 80 }
        try {
            val pk = StoreRepository(StandIns.api(PkApi::class.java, session), StandIns.api(HomeApi::class.java, session))
            val match = (pk.fetchPkList(1) as ApiSuccess).data.data.single()
            assertEquals(listOf("asha", "ravi", "active"), listOf(match.hostA!!.username, match.hostB!!.username, match.status))
            assertEquals(120L, match.scoreA)
        } finally {
            // Cleanup runs in finally, even when an assertion fails, because the store is shared.
            // A left-over match or room would change other tests' lists.
            store.pkMatches.remove(77)
            store.liveRooms.remove(raviRoom.id)
        }
    }
}
