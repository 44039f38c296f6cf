/*
 * Drives the coin seller flow through CoinSellerRepository against the shared backend, signed in
 * as the seller account "ravi". Each test signs up a buyer first when it needs one, because
 * signing up switches the session, and only then signs in as Ravi. The status call checks stock
 * and whether the user may sell. The tests then find the buyer by username, transfer coins and
 * read the ledger.
 */
package app.remote.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.AuthApi
import api.CoinSellerApi
import app.StandIns
import app.datastore.SessionRepository as SessionStore
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The coin seller (CoinSellerRepository over CoinSellerApi): stock, finding a buyer, sending coins, the ledger. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoinSellerRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val session = SessionStore(context)
    private val seller = CoinSellerRepository(StandIns.api(CoinSellerApi::class.java, session))
    private val store = StandIns.backend.store

    /**
     * signUp with an email and password signs in the existing account.
     */
    private suspend fun signInAsRavi() =
        AuthRepository(StandIns.api(AuthApi::class.java, session), session, context).signUp(null, "ravi@backend.example", "ravi-pass") as ApiSuccess

    @Test
    fun theSellersStatusShowsTheStock() = runBlocking {
        signInAsRavi()
        val status = (seller.fetchCoinSellerStatus() as ApiSuccess).data
        assertTrue(status.canSell && status.stockCoins > 0)
        // Signing up switches the session to "nobody", so the next status check is made as a user
        // who cannot sell.
        signUpWithCoins(context, session, "nobody", 0)
        assertFalse((seller.fetchCoinSellerStatus() as ApiSuccess).data.canSell)
    }

    @Test
    fun searchFindsTheBuyer() = runBlocking {
        val buyer = signUpWithCoins(context, session, "findme", 0)
        // Ravi signs in only after the buyer signs up, so the search runs as the seller.
        signInAsRavi()
        assertEquals(listOf(buyer.id), (seller.fetchPagedResponse(buyer.username) as ApiSuccess).data.map { it.id })
    }

    @Test
    fun transferMovesCoinsFromStockToTheBuyerAndShowsInTheLedger() = runBlocking {
        val buyer = signUpWithCoins(context, session, "buyer", 0)
        signInAsRavi()
        val before = (seller.fetchCoinSellerStatus() as ApiSuccess).data.stockCoins
        // The transfer returns the new stock; with 5000 in stock, 700 leaves 4300.
        assertEquals(before - 700, (seller.transferStock(buyer.id, 700, "cash paid") as ApiSuccess).data)
        assertEquals(700L, store.accounts[buyer.id]!!.coins)
        // The first ledger entry is expected to be this sale.
        val sale = (seller.fetchCoinLedger() as ApiSuccess).data.first()
        assertEquals(Triple(buyer.displayName, 700L, "cash paid"), Triple(sale.buyerName, sale.coins, sale.note))
        // Twice the old stock is always more than the 700-lower stock that remains, so this
        // request must be refused.
        assertEquals("Not enough coins in stock.", (seller.transferStock(buyer.id, before * 2, "") as ApiError).message)
    }
}
