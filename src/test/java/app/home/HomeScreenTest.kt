/*
 * Drives the Home tab from MainActivity's launch against StandIns.backend and checks what the
 * screen's texts show. Each test signs up a fresh account and launches, and most then close the
 * announcement popup with "Close" before tapping tabs, scrolling, pulling or tapping banners.
 * Rooms and PK matches a test adds go straight into StandIns.backend.store. They are removed in a
 * finally block so they don't stay in the store's feed for later tests, while the added accounts
 * remain. awaitText and awaitTexts wait for a condition, and each assertion then rechecks it with
 * the screen's texts as its failure message.
 */
package app.home

import api.UserApi
import app.FromLaunchTest
import app.StandIns
import app.awaitText
import app.awaitTexts
import app.closeLaunched
import app.launch
import app.remote.api.signUpWithCoins
import app.pullDown
import app.scrollTo
import app.tap
import app.webViewOf
import com.evmeto.live.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.LiveRoom
import stubs.backend.PkMatch

/** The Home tab from the app's start: the live rooms by tab, the announcement popup and the banners. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest : FromLaunchTest() {
    @Test
    fun theFeedListsTheLiveRoomsAndThePopupShowsOnce() {
        runBlocking { signUpWithCoins(app, app.sessionRepository, "viewer", 0) }
        val activity = launch(MainActivity::class.java)
        // The popup and the seeded room's title must show together: on the first start the popup
        // sits over a loaded feed.
        val texts = awaitTexts(activity) { "Announcement" in it && "Evening songs" in it }
        assertTrue("texts on screen: $texts", "Announcement" in texts && "Evening songs" in texts)
        tap(activity, "Close")
        // The first activity is closed before the second launch, so the texts read next come only
        // from the new start.
        closeLaunched()
        // Marked seen when it was shown, so the next start shows the feed alone.
        val again = awaitText(launch(MainActivity::class.java), "Evening songs")
        assertTrue("texts on screen: $again", "Announcement" !in again)
    }

    @Test
    fun theFollowingTabListsOnlyTheRoomsOfFollowedHosts() {
        runBlocking { signUpWithCoins(app, app.sessionRepository, "follower", 0) }
        // A UserApi client over the app's own session repository, so follows are made as the
        // signed-up follower without going through the UI.
        val users = StandIns.api(UserApi::class.java, app.sessionRepository)
        val accounts = StandIns.backend.store.accounts.values
        // single fails unless exactly one seeded account is named "ravi". ravi has no room in this
        // feed, so the Following tab shows its empty text.
        runBlocking { users.followUser(accounts.single { it.username == "ravi" }.id) }
        val activity = launch(MainActivity::class.java)
        tap(activity, "Close")
        tap(activity, "Following")
        val ravisOnly = awaitText(activity, "No one is live right now")
        assertTrue("texts on screen: $ravisOnly", "Evening songs" !in ravisOnly)
        runBlocking { users.followUser(accounts.single { it.username == "asha" }.id) }
        // The follow of asha is made after the tab has loaded, so leaving for Explore and coming
        // back is what gets her room listed.
        tap(activity, "Explore")
        tap(activity, "Following")
        val texts = awaitText(activity, "Evening songs")
        assertTrue("texts on screen: $texts", "Evening songs" in texts)
        // Twenty later follows push asha to the second page of followings; her room still shows.
        val store = StandIns.backend.store
        // Each extra account gets a distinct email from System.nanoTime(), so repeated runs don't
        // clash. This gives 22 follows in all: ravi, asha and these twenty.
        repeat(20) { n ->
            val other = store.newAccount("followed$n", "followed$n-${System.nanoTime()}@backend.example", null, "followed-pass", null)
            runBlocking { users.followUser(other.id) }
        }
        tap(activity, "Explore")
        tap(activity, "Following")
        val secondPage = awaitText(activity, "Evening songs")
        assertTrue("texts on screen: $secondPage", "Evening songs" in secondPage)
    }

    /** Paging: with a page of newer rooms above it, the seeded room shows once the feed is scrolled to the next page. */
    @Test
    fun scrollingTheFeedLoadsTheNextPage() {
        val store = StandIns.backend.store
        val host = store.newAccount("pagedhost", "pagedhost-${System.nanoTime()}@backend.example", null, "pagedhost-pass", "Paged Host")
        // Adds rooms with ids 43001 to 43020, titled "Paged room 1" to "Paged room 20", all hosted
        // by one new account.
        val newer = (1..20).map { LiveRoom(43000 + it, host, "Paged room $it", "video").also { r -> store.liveRooms[r.id] = r } }
        try {
            runBlocking { signUpWithCoins(app, app.sessionRepository, "pagereader", 0) }
            val activity = launch(MainActivity::class.java)
            tap(activity, "Close")
            // Newest first (Explore puts rooms with more viewers, which other tests leave, ahead).
            tap(activity, "New")
            // The last room added heads the New list, and the seeded room must not be on that
            // first screen yet.
            val first = awaitText(activity, "Paged room 20")
            assertTrue("texts on screen: $first", "Paged room 20" in first && "Evening songs" !in first)
            // The sequence is lazy, so scrolling stops at the first of up to three scrollTo calls
            // whose texts include "Evening songs". If none do, first throws
            // NoSuchElementException.
            val shown = (1..3).asSequence().map { scrollTo(activity, "Evening songs") }.first { "Evening songs" in it }
            assertTrue("texts on screen: $shown", "Evening songs" in shown)
        } finally {
            newer.forEach { store.liveRooms.remove(it.id) }
        }
    }

    /** Pull to refresh: a room that went live after the feed loaded shows once the feed is pulled down. */
    @Test
    fun pullingTheFeedDownRefreshesIt() {
        val store = StandIns.backend.store
        runBlocking { signUpWithCoins(app, app.sessionRepository, "refresher", 0) }
        val activity = launch(MainActivity::class.java)
        tap(activity, "Close")
        tap(activity, "New")
        // The feed has loaded before the new room exists, so that room can only appear through a
        // refresh.
        awaitText(activity, "Evening songs")
        val host = store.newAccount("freshhost", "freshhost-${System.nanoTime()}@backend.example", null, "freshhost-pass", "Fresh Host")
        val fresh = LiveRoom(44001, host, "Just started", "video").also { store.liveRooms[it.id] = it }
        try {
            // awaitText returns the texts even when its text never shows within 2 000 ms. This
            // checks that the feed does not pick up the room by itself.
            assertTrue("Just started" !in awaitText(activity, "Just started", 2_000))
            pullDown(activity)
            val shown = awaitText(activity, "Just started")
            assertTrue("texts on screen: $shown", "Just started" in shown)
        } finally {
            store.liveRooms.remove(fresh.id)
        }
    }

    @Test
    fun aWebBannerOpensItsPageInTheInAppBrowser() {
        runBlocking { signUpWithCoins(app, app.sessionRepository, "bannerfan", 0) }
        val activity = launch(MainActivity::class.java)
        tap(activity, "Close")
        tap(activity, "Welcome to Live")
        // The feed's room title going away marks the browser page covering the feed.
        val page = awaitTexts(activity) { "Evening songs" !in it }
        // Robolectric's shadow records the last URL the WebView was asked to load, and the page's
        // texts show that URL too.
        assertEquals("https://backend.example/welcome", shadowOf(webViewOf(activity)).lastLoadedUrl)
        assertTrue("texts on screen: $page", "https://backend.example/welcome" in page)
    }

    @Test
    fun aRoomBannerOpensItsRoom() {
        val me = runBlocking { signUpWithCoins(app, app.sessionRepository, "roombannerfan", 0) }
        val activity = launch(MainActivity::class.java)
        tap(activity, "Close")
        // The room banner comes after the web one, to the right.
        scrollTo(activity, "Evening songs with Asha", across = true)
        tap(activity, "Evening songs with Asha")
        val room = StandIns.backend.store.liveRooms.values.single { it.title == "Evening songs" }
        // The predicate ignores the texts and waits on the backend's watcher record for this
        // account's id.
        awaitTexts(activity) { StandIns.backend.live.isWatching(room.id, me.id) }
        assertTrue(StandIns.backend.live.isWatching(room.id, me.id))
    }

    /** The PK battles under way (home/pk) show above the feed; a tap watches the first host's room. */
    @Test
    fun aPkBattleUnderWayShowsOnHomeAndOpensItsRoom() {
        val store = StandIns.backend.store
        // a and b are the two rooms. Each room id is 42000 plus its host's id, and the display
        // name is the upper-cased username, which gives "HOMEPKA" on screen.
        val (a, b) = listOf("homepka", "homepkb").map { name ->
            val host = store.newAccount(name, "$name-${System.nanoTime()}@backend.example", null, "$name-pass", name.uppercase())
            LiveRoom(42000 + host.id, host, "$name live", "video").also { store.liveRooms[it.id] = it }
        }
        // The match pairs rooms a and b with scores 30 and 12, which show as "30 : 12".
        store.pkMatches[990_100] = PkMatch(990_100, a, b).apply { scoreA = 30; scoreB = 12 }
        try {
            val me = runBlocking { signUpWithCoins(app, app.sessionRepository, "pkfan", 0) }
            val activity = launch(MainActivity::class.java)
            tap(activity, "Close")
            val shown = awaitText(activity, "PK: HOMEPKA vs HOMEPKB")
            assertTrue("texts on screen: $shown", "PK: HOMEPKA vs HOMEPKB" in shown && "30 : 12" in shown)
            tap(activity, "PK: HOMEPKA vs HOMEPKB")
            awaitTexts(activity) { StandIns.backend.live.isWatching(a.id, me.id) }
            assertTrue(StandIns.backend.live.isWatching(a.id, me.id))
        } finally {
            store.pkMatches.remove(990_100)
            listOf(a, b).forEach { store.liveRooms.remove(it.id) }
        }
    }
}
