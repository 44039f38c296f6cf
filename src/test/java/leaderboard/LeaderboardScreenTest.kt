package leaderboard

import app.StandIns
import app.FromLaunchTest
import app.awaitText
import app.awaitTexts
import app.launch
import app.remote.api.signUpWithCoins
import app.tap
import com.evmeto.live.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.GiftRecord

/** The leaderboard from the main tabs' shortcut: today's top host, then the gifters' board. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardScreenTest : FromLaunchTest() {
    @Test
    fun todaysBiggestGiftsTopTheHostsAndTheGiftersBoards() {
        val me = runBlocking { signUpWithCoins(app, app.sessionRepository, "Topgifter", 0) }
        val store = StandIns.backend.store
        store.gifts += GiftRecord(me.id, store.accounts.values.single { it.username == "asha" }.id, null, 9_000_000)
        val activity = launch(MainActivity::class.java)
        awaitText(activity, "Party")
        tap(activity, "Leaderboard")
        // The home feed names Asha too: the board shows once the feed has gone.
        val hosts = awaitTexts(activity) { "Daily" in it && "Asha" in it && "Discover who's live" !in it }
        assertTrue("texts on screen: $hosts", "Asha" in hosts && "Discover who's live" !in hosts && "Topgifter" !in hosts)

        tap(activity, "Gifters")
        val gifters = awaitText(activity, "Topgifter")
        assertTrue("texts on screen: $gifters", "Topgifter" in gifters)
    }
}
