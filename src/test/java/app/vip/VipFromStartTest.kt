/*
 * Drives MainActivity from launch for users signed up with a set coin balance, using the
 * FromLaunchTest helpers to tap labels and wait for on-screen texts. The first test buys the plan
 * shown first and checks the balance in the backend store. It then cancels the renewal, restarts
 * the activity and reads VipBadgeViewModel's status flow. The second test starts with too few
 * coins and follows the purchase bar into the coin packages.
 */
package app.vip

import app.StandIns
import app.FromLaunchTest
import androidx.lifecycle.ViewModelProvider
import app.awaitText
import app.awaitTexts
import app.closeLaunched
import app.deleteaccount.VipBadgeViewModel
import app.launch
import app.remote.api.signUpWithCoins
import app.scrollTo
import app.tap
import com.evmeto.live.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** VIP from the main tabs' shortcut: the plans, buying the first one with coins, cancelling its renewal. */
@RunWith(RobolectricTestRunner::class)
class VipFromStartTest : FromLaunchTest() {
    @Test
    fun buyingThePlanShownFirstMakesAVipWhoCanCancelTheRenewal() {
        // 1500 coins covers the 1000-coin Silver plan and leaves 500, which is checked after the
        // purchase.
        val me = runBlocking { signUpWithCoins(app, app.sessionRepository, "vip-buyer", 1500) }
        val activity = launch(MainActivity::class.java)
        // Waiting for "Party" ensures the main tabs are shown before the VIP shortcut is tapped.
        awaitText(activity, "Party")
        tap(activity, "VIP")
        val plans = awaitText(activity, "Get Silver · 1000 coins")
        assertTrue("texts on screen: $plans", "Not a VIP yet" in plans && "Secure payment · Cancel anytime" in plans)
        // Scrolls down until Gold is visible and returns the texts then on screen.
        val cards = scrollTo(activity, "Gold")
        assertTrue("texts on screen: $cards", "Gold" in cards)

        tap(activity, "Get Silver · 1000 coins")
        // Scrolls back up (down = false) to the card that shows the active plan.
        val bought = scrollTo(activity, "Active", down = false)
        assertTrue("texts on screen: $bought", "Silver" in bought)
        // 1500 − 1000 = 500, read from the backend account rather than from the screen.
        assertEquals(500L, StandIns.backend.store.accounts[me.id]!!.coins)

        tap(activity, "Cancel renewal")
        val cancelled = awaitText(activity, "VIP renewal cancelled")
        assertTrue("texts on screen: $cancelled", "VIP renewal cancelled" in cancelled)

        // Started again, the app takes the plan's colour as its theme colour (AppNavHost's LocalThemeColor).
        closeLaunched()
        val restarted = launch(MainActivity::class.java)
        // ViewModelProvider keyed on the restarted activity gives that activity's
        // VipBadgeViewModel.
        val badge = ViewModelProvider(restarted)[VipBadgeViewModel::class.java]
        // Waits until the status flow holds a value, since it is null until loaded.
        awaitTexts(restarted) { badge.vipStatusFlow.value != null }
        assertEquals("#B0BEC5", badge.vipStatusFlow.value)
    }

    /** Too few coins for the plan: the purchase bar says so and opens the coin packages. */
    @Test
    fun tooFewCoinsForThePlanOpensTheTopUp() {
        // 10 coins is below the 1000-coin plan, so the bar shows "Not enough coins" instead of the
        // buy button.
        runBlocking { signUpWithCoins(app, app.sessionRepository, "vip-short", 10) }
        val activity = launch(MainActivity::class.java)
        tap(activity, "VIP")
        tap(activity, "Not enough coins")
        val store = awaitText(activity, "Starter")
        assertTrue("texts on screen: $store", "Starter" in store)
    }
}
