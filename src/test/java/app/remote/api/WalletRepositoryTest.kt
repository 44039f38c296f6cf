/*
 * Tests SeatRepository over ProofApi as the wallet. Each test makes a new account with
 * signUpWithCoins, then posts entries straight into StandIns.backend.store.ledger. load() with no
 * argument returns the balance summary. load(page) returns one page of transactions with paging
 * meta, newest first.
 */
package app.remote.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.ProofApi
import app.StandIns
import app.datastore.SessionRepository as SessionStore
import app.result.ApiSuccess
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The wallet (SeatRepository over ProofApi): the balance summary and the paged transactions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val session = SessionStore(context)
    private val wallet = SeatRepository(StandIns.api(ProofApi::class.java, session))

    @Test
    fun theSummaryShowsTheBalanceAndItsLatestMoves() = runBlocking {
        val me = signUpWithCoins(context, session, "wallet", 1200)
        // A negative amount is a spend: 1200 minus 200 leaves 1000, and totalSpent reports the 200
        // as a positive number.
        StandIns.backend.store.ledger.post(StandIns.backend.store.accounts[me.id]!!, "vip_purchase", -200, "VIP Silver")
        val summary = (wallet.load() as ApiSuccess).data
        assertEquals(1000L, summary.coinBalance)
        assertEquals(200L, summary.totalSpent)
        // Recent moves are newest first, so the spend comes before the sign-up deposit.
        assertEquals(listOf("vip_purchase", "deposit"), summary.recentTransactions.map { it.type })
    }

    @Test
    fun transactionsComeInPagesNewestFirst() = runBlocking {
        val me = signUpWithCoins(context, session, "pages", 0)
        val account = StandIns.backend.store.accounts[me.id]!!
        // Posts 25 deposits with amounts 1 to 25, so a higher amount always means a newer entry.
        repeat(25) { StandIns.backend.store.ledger.post(account, "deposit", it + 1L, "Top-up ${it + 1}") }
        val first = (wallet.load(1) as ApiSuccess).data
        // 25 entries on 2 pages, with 5 left for page 2 below, means 20 per page: 20 + 5 = 25.
        assertEquals(2, first.meta!!.lastPage)
        assertEquals(25L, first.data.first().amount)
        val second = (wallet.load(2) as ApiSuccess).data
        assertEquals(listOf(5L, 4L, 3L, 2L, 1L), second.data.map { it.amount })
    }
}
