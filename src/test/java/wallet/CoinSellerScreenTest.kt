/*
 * Signs in as the seeded seller ravi through the sign-in screen, after clearing any stored
 * session. It then opens the wallet's coin-selling screen and reads the current stock from its
 * label. Finally it finds meera by search, sends her 25 coins, and checks both the reduced stock
 * on screen and her balance in the backend store.
 */
package wallet

import androidx.datastore.preferences.core.edit
import app.FromLaunchTest
import app.StandIns
import app.awaitText
import app.awaitTexts
import app.datastore.SessionStoreHolder
import app.launch
import app.tap
import app.type
import com.evmeto.live.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The coin seller (Ravi, a seeded seller) selling coins to a user found by name, from the wallet. */
@RunWith(RobolectricTestRunner::class)
class CoinSellerScreenTest : FromLaunchTest() {
    @Test
    fun coinsSoldFromTheStockReachTheBuyer() {
        // Clearing the session DataStore signs out any earlier user, so the app starts at the
        // sign-in screen.
        runBlocking { SessionStoreHolder.getDataStore(app).edit { it.clear() } }
        val meera = StandIns.backend.store.accounts.values.single { it.username == "meera" }
        // meera's balance is shared with other tests, so only the change is asserted.
        val before = meera.coins
        val activity = launch(MainActivity::class.java)
        tap(activity, "Sign in")
        type(activity, "Email", "ravi@backend.example")
        type(activity, "Password", "ravi-pass")
        tap(activity, "Sign in")
        awaitText(activity, "Party")
        tap(activity, "Wallet")
        tap(activity, "Sell coins")
        // Waits for a "Stock: …" label and keeps the first one.
        val stock = awaitTexts(activity) { texts -> texts.any { it.startsWith("Stock: ") } }.first { it.startsWith("Stock: ") }
        type(activity, "Search user", "Meera")
        tap(activity, "ID meera")
        type(activity, "Coins", "25")
        tap(activity, "Send 25 coins")
        // The stock number is parsed from the label; for example, "Stock: 500 coins" gives 500 −
        // 25 = 475.
        val left = stock.removePrefix("Stock: ").removeSuffix(" coins").toLong() - 25
        // Waits for the stock to drop and the sale amount to appear.
        val texts = awaitTexts(activity) { "Stock: $left coins" in it && "25" in it }
        // The sale heads the seller's ledger.
        assertTrue("texts on screen: $texts", "Recent sales" in texts && "25" in texts)
        assertEquals(before + 25, meera.coins)
    }
}
