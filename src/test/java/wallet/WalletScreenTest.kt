package wallet

import app.FromLaunchTest
import app.awaitText
import app.launch
import app.remote.api.signUpWithCoins
import app.tap
import com.evmeto.live.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wallet from the main tabs' shortcut: the balance, then its history. */
@RunWith(RobolectricTestRunner::class)
class WalletScreenTest : FromLaunchTest() {
    @Test
    fun theBalanceAndItsTopUpShow() {
        runBlocking { signUpWithCoins(app, app.sessionRepository, "saver", 250) }
        val activity = launch(MainActivity::class.java)
        tap(activity, "Wallet")
        val texts = awaitText(activity, "250")
        assertTrue("texts on screen: $texts", "Coins" in texts && "Buy coins" in texts)
        tap(activity, "History")
        assertTrue("Top-up" in awaitText(activity, "Top-up"))
    }
}
