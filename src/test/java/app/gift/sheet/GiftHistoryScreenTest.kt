package app.gift.sheet

import api.GiftApi
import app.FromLaunchTest
import app.StandIns
import app.awaitText
import app.launch
import app.remote.api.CatalogRepository
import app.remote.api.signUpWithCoins
import app.result.ApiSuccess
import app.tap
import com.evmeto.live.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The gift history from the main tabs' shortcut: a gift sent shows with its receiver and its coins. */
@RunWith(RobolectricTestRunner::class)
class GiftHistoryScreenTest : FromLaunchTest() {
    @Test
    fun aSentGiftShowsWithItsReceiverAndCoins() {
        runBlocking {
            signUpWithCoins(app, app.sessionRepository, "giver", 50)
            val gifts = CatalogRepository(StandIns.api(GiftApi::class.java, app.sessionRepository))
            // A failed load is not an ApiSuccess, so the cast throws and the test stops here.
            val rose = (gifts.load() as ApiSuccess).data.first { it.name == "Rose" }
            val meera = StandIns.backend.store.accounts.values.first { it.username == "meera" }
            // Two Roses, which the history should show as "Rose ×2".
            gifts.sendGift(rose.id, meera.id, 2, null, null) as ApiSuccess
        }
        val activity = launch(MainActivity::class.java)
        tap(activity, "Gift history")
        val shown = awaitText(activity, "Rose ×2")
        assertTrue("texts on screen: $shown", "to Meera" in shown && "2 coins" in shown)
    }
}
