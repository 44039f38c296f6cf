/*
 * From launch, opens the wallet through the main tabs' shortcut and checks the balance, its
 * history, an empty history's message, and history paging. Paging is tested with deposits posted
 * straight to the backend ledger, then scrolling until the oldest one loads.
 */
package wallet

import app.FromLaunchTest
import app.StandIns
import app.awaitText
import app.launch
import app.remote.api.signUpWithCoins
import app.scrollTo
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
        // A 250-coin signup is expected to show as the balance and as a Top-up in the history.
        runBlocking { signUpWithCoins(app, app.sessionRepository, "saver", 250) }
        val activity = launch(MainActivity::class.java)
        tap(activity, "Wallet")
        val texts = awaitText(activity, "250")
        assertTrue("texts on screen: $texts", "Coins" in texts && "Buy coins" in texts)
        tap(activity, "History")
        assertTrue("Top-up" in awaitText(activity, "Top-up"))
    }

    @Test
    fun anEmptyHistorySaysSo() {
        // With 0 coins the history has no entries, so the empty-state message shows.
        runBlocking { signUpWithCoins(app, app.sessionRepository, "newsaver", 0) }
        val activity = launch(MainActivity::class.java)
        tap(activity, "Wallet")
        tap(activity, "History")
        val texts = awaitText(activity, "No transactions yet")
        assertTrue("texts on screen: $texts", "Coins you spend or earn will be listed here." in texts)
    }

    /** Paging: the history's oldest entries, past its first page, load as it scrolls. */
    @Test
    fun theHistoryLoadsOlderPagesAsItScrolls() {
        val me = runBlocking { signUpWithCoins(app, app.sessionRepository, "longhistory", 0) }
        val store = StandIns.backend.store
        val account = store.accounts.getValue(me.id)
        (1..25).forEach { store.ledger.post(account, "deposit", it.toLong(), "Top-up no. $it") }
        val activity = launch(MainActivity::class.java)
        tap(activity, "Wallet")
        tap(activity, "History")
        awaitText(activity, "Top-up no. 25")
        // The sequence is lazy, so scrolling stops at the first of up to three passes that shows
        // no. 1.
        val shown = (1..3).asSequence().map { scrollTo(activity, "Top-up no. 1") }.first { "Top-up no. 1" in it }
        assertTrue("texts on screen: $shown", "Top-up no. 1" in shown)
    }
}
