package app.earnings

import app.FromLaunchTest
import app.StandIns
import app.awaitText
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

/** A host's earnings dashboard, from the profile's "Host center": today's and this month's earnings, the balance, the list. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the earnings list below the summary is in view without scrolling.
@Config(qualifiers = "h1000dp")
class HostEarningsScreenTest : FromLaunchTest() {
    @Test
    fun aHostSeesWhatTheyEarned() {
        val account = signUpHost(app, "dashboarder", 0)
        val store = StandIns.backend.store
        store.ledger.post(account, "gift_received", 5000, "Rose from a fan")
        store.ledger.post(account, "ORDINARY_HOST_REWARD", 1200, "Daily live reward")
        val activity = launch(MainActivity::class.java)
        tap(activity, "Profile")
        tap(activity, "\u2b50 Host center")
        val texts = awaitTexts(activity) { "Rose from a fan" in it && "Daily live reward" in it && "\uD83D\uDC8E 5K" in it }
        // Today and this month both hold the gift and the reward (6,200 coins); the balance, the gifts' diamonds.
        assertEquals("texts on screen: $texts", 2, texts.count { it == "6.2K" })
        assertTrue("texts on screen: $texts", "+5K" in texts && "+1.2K" in texts)
        // The way to withdraw opens the withdrawal form.
        tap(activity, "Withdraw")
        awaitText(activity, "Payout method")
    }
}
