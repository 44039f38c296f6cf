package app.home

import api.UserApi
import app.FromLaunchTest
import app.StandIns
import app.awaitText
import app.awaitTexts
import app.closeLaunched
import app.launch
import app.remote.api.signUpWithCoins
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

/** The Home tab from the app's start: the live rooms by tab, the announcement popup and the banners. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest : FromLaunchTest() {
    @Test
    fun theFeedListsTheLiveRoomsAndThePopupShowsOnce() {
        runBlocking { signUpWithCoins(app, app.sessionRepository, "viewer", 0) }
        val activity = launch(MainActivity::class.java)
        val texts = awaitTexts(activity) { "Announcement" in it && "Evening songs" in it }
        assertTrue("texts on screen: $texts", "Announcement" in texts && "Evening songs" in texts)
        tap(activity, "Close")
        closeLaunched()
        // Marked seen when it was shown, so the next start shows the feed alone.
        val again = awaitText(launch(MainActivity::class.java), "Evening songs")
        assertTrue("texts on screen: $again", "Announcement" !in again)
    }

    @Test
    fun theFollowingTabListsOnlyTheRoomsOfFollowedHosts() {
        runBlocking { signUpWithCoins(app, app.sessionRepository, "follower", 0) }
        val users = StandIns.api(UserApi::class.java, app.sessionRepository)
        val accounts = StandIns.backend.store.accounts.values
        runBlocking { users.followUser(accounts.single { it.username == "ravi" }.id) }
        val activity = launch(MainActivity::class.java)
        tap(activity, "Close")
        tap(activity, "Following")
        val ravisOnly = awaitText(activity, "No one is live right now")
        assertTrue("texts on screen: $ravisOnly", "Evening songs" !in ravisOnly)
        runBlocking { users.followUser(accounts.single { it.username == "asha" }.id) }
        tap(activity, "Explore")
        tap(activity, "Following")
        val texts = awaitText(activity, "Evening songs")
        assertTrue("texts on screen: $texts", "Evening songs" in texts)
    }

    @Test
    fun aWebBannerOpensItsPageInTheInAppBrowser() {
        runBlocking { signUpWithCoins(app, app.sessionRepository, "bannerfan", 0) }
        val activity = launch(MainActivity::class.java)
        tap(activity, "Close")
        tap(activity, "Welcome to Live")
        awaitTexts(activity) { "Evening songs" !in it }
        assertEquals("https://backend.example/welcome", shadowOf(webViewOf(activity)).lastLoadedUrl)
    }
}
