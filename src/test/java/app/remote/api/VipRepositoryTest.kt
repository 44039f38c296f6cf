/*
 * Tests VIP plans through VipRepository over VipApi. Each test first uses signUpWithCoins to make
 * a new account with a chosen balance in the shared session. Coin effects are checked through
 * SeatRepository's wallet summary, which must reflect the VIP purchase.
 */
package app.remote.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.ProofApi
import api.VipApi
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

/** VIP (VipRepository over VipApi): plans, status, buying with coins, history, cancelling the renewal. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VipRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val session = SessionStore(context)
    private val vip = VipRepository(StandIns.api(VipApi::class.java, session))
    /**
     * wallet shares session with vip, so it reports the balance of the same new account.
     */
    private val wallet = SeatRepository(StandIns.api(ProofApi::class.java, session))

    @Test
    fun plansAndStatusOfSomeoneWithoutVip() = runBlocking {
        signUpWithCoins(context, session, "browser", 0)
        val all = (vip.getPlans(false) as ApiSuccess).data
        val featured = (vip.getPlans(true) as ApiSuccess).data
        // getPlans(true) returns only featured plans, a strict subset of getPlans(false).
        assertTrue(featured.isNotEmpty() && featured.all { it.isFeatured } && featured.size < all.size)
        assertFalse((vip.getStatus() as ApiSuccess).data.isVip)
        assertEquals(emptyList<Any>(), (vip.getHistory() as ApiSuccess).data)
    }

    @Test
    fun buyingPaysInCoinsAndMakesVip() = runBlocking {
        signUpWithCoins(context, session, "member", 2500)
        val silver = (vip.getPlans(false) as ApiSuccess).data.first { it.name == "Silver" }
        val status = (vip.purchase(silver.id) as ApiSuccess).data
        assertTrue(status.isVip)
        // The status carries the bought plan and that plan's discountPercent.
        assertEquals(silver.id to silver.discountPercent, status.plan!!.id to status.discountPercent)
        // The plan's price is taken from the 2500 coins; for example, a 1000-coin Silver plan
        // leaves 1500.
        assertEquals(2500 - silver.coinPrice, (wallet.load() as ApiSuccess).data.coinBalance)
        assertEquals(listOf(silver.coinPrice), (vip.getHistory() as ApiSuccess).data.map { it.coinPrice })
        val cancelled = (vip.cancelRenewal() as ApiSuccess).data
        assertTrue(cancelled.isVip)
        // Cancelling renewal keeps VIP active until the same expiry that was set by the purchase.
        assertEquals(status.expiresAt, cancelled.expiresAt)
    }

    @Test
    fun tooFewCoinsBuysNothing() = runBlocking {
        // 10 coins is expected to be less than the Diamond plan's price.
        signUpWithCoins(context, session, "short", 10)
        val diamond = (vip.getPlans(false) as ApiSuccess).data.first { it.name == "Diamond" }
        assertEquals("Insufficient coins.", (vip.purchase(diamond.id) as ApiError).message)
        assertFalse((vip.getStatus() as ApiSuccess).data.isVip)
        // With no VIP, there is no renewal to cancel, so the call fails.
        assertTrue(vip.cancelRenewal() is ApiError)
    }
}
