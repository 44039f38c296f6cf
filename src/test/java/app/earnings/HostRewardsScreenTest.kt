package app.earnings

import app.FromLaunchTest
import app.StandIns
import app.awaitTexts
import app.launch
import app.remote.api.signUpHost
import app.tap
import com.evmeto.live.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.ZoneOffset

/** A host's live rewards, from the profile's "Rewards" row: an hour live today pays the first task of their level. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so today's rewards below the task cards are in view without scrolling.
@Config(qualifiers = "h1200dp")
class HostRewardsScreenTest : FromLaunchTest() {
    @Test
    fun anHourLivePaysTheFirstTask() {
        val account = signUpHost(app, "rewarded", 0)
        val store = StandIns.backend.store
        // 5,000 coins of gifts this month reach the "Rising" task level (150 coins for 60 min live, 300 for 120).
        store.ledger.post(account, "gift_received", 5000, "Rose from a fan")
        store.hostLiveMinutes[account.id] = LocalDate.now(ZoneOffset.UTC) to 75
        val activity = launch(MainActivity::class.java)
        tap(activity, "Profile")
        tap(activity, "Rewards")
        val texts = awaitTexts(activity) { "1h live task (Rising)" in it && "Rising" in it }
        assertTrue("texts on screen: $texts", "75 / 60 min" in texts && "Earned today 150 of 450" in texts && "+150" in texts)
        assertTrue("texts on screen: $texts", "Next reward in 45 min" in texts)
        // The first task's reward was paid into the host's coins, once.
        assertEquals("ledger: ${store.ledger.of(account)}", 5150L, account.coins)
    }
}
